package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's frame description (com.meicam.sdk, not served).
 */
public class NvsVideoFrameInfo {
}
