/*
 * Gives one shared Gson instance, through static fromJson and toJson wrappers, so callers never
 * build their own. It also re-serializes JSON text or objects through Chuck's JsonConvertor for
 * display.
 */
package com.evnodex.banni.tools.http.parse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Gson 统一配置。
 */
public class Convert {

    /**
     * The holder class is loaded on the first create() call, so the Gson is built once, lazily,
     * under the JVM's class-initialization guarantee.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    private static Gson create(){

        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException{
        return create().fromJson(json,classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT){
       return create().fromJson(json,typeOfT);
    }

    public static <T> T fromJson(JsonReader jsonReader, Type type) throws JsonIOException, JsonSyntaxException{
       return create().fromJson(jsonReader,type);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException{
       return create().fromJson(json,classOfT);
    }

    public static  <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json,typeOfT);
    }

    public static String toJson(Object src){
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc){
       return create().toJson(src,typeOfSrc);
    }

    public static String formatJson(String json){
        try {
            // The text is parsed into a tree with JsonParser, and JsonConvertor then writes that
            // tree back out.
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(json);
            json = JsonConvertor.getInstance().toJson(el);
        }catch(Exception e){
            // not valid JSON: return the input unchanged
        }

        return json;
    }

    /**
     * The object is first serialized with the shared Gson. On any failure the exception message
     * comes back in place of JSON, and that message can be null.
     */
    public static String formatJson(Object object){
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(toJson(object));
            return JsonConvertor.getInstance().toJson(el);
        }catch(Exception e){
            return e.getMessage();
        }
    }
}
