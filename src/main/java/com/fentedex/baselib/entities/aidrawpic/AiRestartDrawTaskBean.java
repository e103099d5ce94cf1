package com.fentedex.baselib.entities.aidrawpic;

/**
 * 重新绘制图片（/talrevia/restart_draw）返回的任务数据。
 */
public class AiRestartDrawTaskBean {
}
