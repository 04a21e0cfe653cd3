package cn.seldenor.ezcx.client.apublic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    /**
     * The field name matches the JSON key, which is all the binding below needs.
     */
    static class Person {
        String name;
    }

    /** A map goes out as JSON and back into a bean or a list; bad JSON gives null, not an exception. */
    @Test
    public void roundTripsAndSwallowsBadJson() {
        String json = JsonUtil.toJson2(Collections.singletonMap("name", "Li"));
        assertEquals("{\"name\":\"Li\"}", json);
        assertEquals("Li", JsonUtil.fromJson2(json, Person.class).name);
        assertNull(JsonUtil.fromJson2("{name:", Person.class));
        // The TypeToken carries the element type; the cast to Person below relies on it.
        List<?> list = JsonUtil.fromJsonList("[{\"name\":\"A\"},{\"name\":\"B\"}]", new TypeToken<List<Person>>() {
        }.getType());
        assertEquals("B", ((Person) list.get(1)).name);
    }

    /** getJsonValue: the key's value, "" for a key not in the text, null for empty input or a key seen only as a value. */
    @Test
    public void readsOneValue() {
        String json = "{\"openid\":\"o1\",\"result\":{\"spam\":0},\"label\":\"scope\"}";
        assertEquals("o1", JsonUtil.getJsonValue(json, "openid"));
        // A nested object comes back as its JSON text.
        assertEquals("{\"spam\":0}", JsonUtil.getJsonValue(json, "result"));
        // An absent key gives "", but a word present only as a value gives null, so callers have
        // to handle both.
        assertEquals("", JsonUtil.getJsonValue(json, "access_token"));
        assertNull(JsonUtil.getJsonValue(json, "scope"));
        assertNull(JsonUtil.getJsonValue("", "openid"));
    }
}
