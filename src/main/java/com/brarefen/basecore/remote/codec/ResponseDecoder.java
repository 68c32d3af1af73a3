package com.brarefen.basecore.remote.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The config service sends its JSON as Base64 of the UTF-8 text.
 */
public class ResponseDecoder {
    public static String decode(String body) {
        // The MIME decoder also accepts Base64 split across lines. A null body throws.
        return new String(Base64.getMimeDecoder().decode(body), StandardCharsets.UTF_8);
    }
}
