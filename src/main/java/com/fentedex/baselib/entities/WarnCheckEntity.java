package com.fentedex.baselib.entities;

import java.util.List;

/**
 * Reply of the content check: code 1 means the check ran, and result says whether the content
 * passed and which words were flagged.
 */
public class WarnCheckEntity {
    public int code;
    public ResultDTO result;

    public static class ResultDTO {
        public boolean isPass;
        /**
         * Each entry may itself be a comma-joined list of words.
         */
        public List<String> riskWords;
        /**
         * Not in the reply: set by the caller to the kind of content that was checked.
         */
        public int contentType;
    }
}
