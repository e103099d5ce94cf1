/*
 * Plain public-field holder for a flag, audio and video paths, points and a wave value.
 */
package com.fentedex.baselib.entities.calnovik;

public class CalnoVikSelfMode {
    public boolean isBorn;

    public String audioPath;

    public String videoPath;

    public int points;

    /**
     * 语音波形
     */
    public int audioWave;
}
