package com.fentedex.baselib.entities;

/**
 * 灵感主题列表中的一项。
 */
public class AiBoxIdeaThemeEntity {
}
