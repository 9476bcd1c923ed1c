package com.evnodex.banni;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain base of the screens that need nothing beyond AppCompatActivity (MainActivity, the game,
 * ranking, mall and report screens). Not to be confused with view/base/BaseActivity, an abstract
 * template for two other screens.
 */
public class BaseActivity extends AppCompatActivity {
}
