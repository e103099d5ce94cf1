package com.fentedex.baselib.entities;

/**
 * 举报记录查询（/talrevia/v2/record/audit_log）返回的数据。
 */
public class AiBoxReportLogEntity {
}
