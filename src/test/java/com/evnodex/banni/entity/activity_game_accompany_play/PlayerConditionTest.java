/*
 * Checks the query map that PlayerCondition.Builder builds for the player lists. A fresh builder
 * sends all ten keys with defaults: gender "0", is_default "1", page "1" and an empty game zone. A
 * built condition keeps its own values when the builder is changed after build().
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

/** The filter of the player lists (J26, J30): what the builder sends as query parameters. */
public class PlayerConditionTest {

    @Test
    public void freshBuilderSendsAllTenKeysWithItsDefaults() {
        Map<String, String> params = new PlayerCondition.Builder().build().getParamMap();
        assertEquals(10, params.size());
        assertEquals("0", params.get("gender"));
        assertEquals("1", params.get("is_default"));
        assertEquals("1", params.get("page"));
        assertEquals("", params.get("game_zone_id"));
    }

    @Test
    public void builtConditionKeepsItsValuesWhenTheBuilderChangesLater() {
        PlayerCondition.Builder builder = new PlayerCondition.Builder()
                .setGame_id("3001").setGender(PlayerCondition.FEMALE).setIs_default(false).setPage(2);
        PlayerCondition first = builder.build();
        // Setting page and zone after build() must not reach first, while a new build() picks up
        // page 3.
        builder.setPage(3).setGame_zone_id("7");
        Map<String, String> params = first.getParamMap();
        assertEquals("3001", params.get("game_id"));
        assertEquals("2", params.get("gender"));
        assertEquals("0", params.get("is_default"));
        assertEquals("2", params.get("page"));
        assertEquals("", params.get("game_zone_id"));
        assertEquals("3", builder.build().getParamMap().get("page"));
    }
}
