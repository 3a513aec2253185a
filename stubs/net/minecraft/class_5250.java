package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Minecraft 1.21.1's MutableText (class_5250), as a translatable text. Its string is
 * the key's entry in assets/NAMESPACE/lang/en_us.json on the classpath, NAMESPACE being one of the
 * key's dotted parts, or the key itself where no such file has it.
 */
public class class_5250 implements class_2561 {
    private static final Map<String, JsonObject> LANGUAGES = new ConcurrentHashMap<>();
    private final String key;

    class_5250(String key) {
        this.key = key;
    }

    @Override
    public String getString() {
        for (String namespace : key.split("\\.")) {
            JsonObject language = LANGUAGES.computeIfAbsent(namespace, class_5250::load);
            if (language != null && language.has(key)) {
                return language.get(key).getAsString();
            }
        }
        return key;
    }

    private static JsonObject load(String namespace) {
        try (InputStream in = class_5250.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() { return getString(); }
}
