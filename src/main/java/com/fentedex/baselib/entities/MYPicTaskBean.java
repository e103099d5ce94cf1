/*
 * Mutable holder for one picture task's values: face image, framework image, server id, prompt id,
 * random seed and a number. Each value is read and written through a getter and setter pair with
 * no checks. Each field is declared after its accessors, so the fields are spread through the
 * class. The int fields start at 0 and the String fields at null until set.
 */
package com.fentedex.baselib.entities;

public class MYPicTaskBean {
    private String faceImg;

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getFrameworkImg() {
        return frameworkImg;
    }

    public void setFrameworkImg(String frameworkImg) {
        this.frameworkImg = frameworkImg;
    }

    private String frameworkImg;

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    private int serverId;
    public String getPrompt_id() {
        return prompt_id;
    }

    public void setPrompt_id(String prompt_id) {
        this.prompt_id = prompt_id;
    }

    private String prompt_id;

    public String getRandomSeed() {
        return randomSeed;
    }

    public void setRandomSeed(String randomSeed) {
        this.randomSeed = randomSeed;
    }

    private String randomSeed;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    private int number;
}
