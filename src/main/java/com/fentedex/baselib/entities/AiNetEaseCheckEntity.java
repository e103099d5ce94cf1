/*
 * Mirrors a content-check response as nested public-field classes. The top level holds code and
 * msg, then result, then auditResult with antispam and language sections. Inside antispam, labels
 * hold subLabels, each subLabel holds details, details hold hitInfos, and each hit holds
 * positions. Members typed Object accept whatever the parser supplies and must be cast before use.
 * None of the lists are initialised, so any of them may be null.
 */
package com.fentedex.baselib.entities;

import java.util.List;

public class AiNetEaseCheckEntity {

    public Object msg;
    public ResultDTO result;
    public int code;


    public static class ResultDTO {

        /**
         * Plain int, so a value never assigned reads as 0 rather than null; the same holds for
         * every int, long, boolean and double field below.
         */
        public int netEaseSuggestion;
        public AuditResult auditResult;


        public static class AuditResult {

            public AntispamDTO antispam;
            public Object riskControl;
            public Object userRisk;
            public Object emotionAnalysis;
            public Object anticheat;

            public LanguageDTO language;

            public static class LanguageDTO {

                public String taskId;
                public String dataId;
                public List<DetailsDTO> details;

                /**
                 * Shares its simple name with SubLabelsDTO.DetailsDTO further down; refer to each
                 * through its enclosing class to get the right one.
                 */
                public static class DetailsDTO {

                    public String type;

                }
            }

            public static class AntispamDTO {

                public String taskId;
                public String dataId;
                public Object filteredContent;
                public Object censorLabels;
                public List<String> mergeHints;
                public Object remark;
                public boolean relatedHit;
                public Object strategyVersions;
                public long censorTime;
                public int resultType;
                public int censorType;
                public Object suggestionLevel;
                public Object censorSource;
                public Object customAction;
                public Object censorRound;
                public int suggestion;
                public int label;
                public String secondLabel;
                public String thirdLabel;

                public List<LabelsDTO> labels;
                public Object callback;

                public static class LabelsDTO {

                    public int label;
                    public int level;
                    public double rate;
                    public List<SubLabelsDTO> subLabels;

                    public static class SubLabelsDTO {

                        public String subLabel;
                        public int subLabelDepth;
                        public Object politicalSentiment;
                        public DetailsDTO details;
                        public String secondLabel;
                        public String thirdLabel;

                        /**
                         * Not the same type as LanguageDTO.DetailsDTO; this one holds hitInfos
                         * plus untyped rules, keywords, libInfos and anticheat.
                         */
                        public static class DetailsDTO {

                            public List<HitInfosDTO> hitInfos;
                            public Object rules;
                            public Object keywords;
                            public Object libInfos;
                            public Object anticheat;

                            public static class HitInfosDTO {

                                public String value;
                                public List<PositionsDTO> positions;

                                public static class PositionsDTO {

                                    public int startPos;
                                    public String fieldName;
                                    public int endPos;
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}
