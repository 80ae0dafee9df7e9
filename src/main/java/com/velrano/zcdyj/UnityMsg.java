package com.velrano.zcdyj;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message to the game: its type and the added pairs, sent as one JSON text through
 * UnityPlayer.UnitySendMessage.
 */
public class UnityMsg {
    private static final String GAME_OBJECT = "ADManager";
    private static final String METHOD = "OnAndroidMsg";

    public enum UnityMsgType {
        ShowAdReward,
        ShowAdEnd,
    }

    private final JSONObject mData = new JSONObject();

    public UnityMsg(UnityMsgType type) {
        // Every message carries its type under MsgType. A later Add with that key would replace
        // it, since put overwrites a key.
        Add("MsgType", type.name());
    }

    public void Add(String key, Object value) {
        // A null key or a NaN or infinite number makes put throw. The pair is then only printed
        // and left out, and the message still sends.
        try {
            mData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void Flush() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, METHOD, mData.toString());
    }
}
