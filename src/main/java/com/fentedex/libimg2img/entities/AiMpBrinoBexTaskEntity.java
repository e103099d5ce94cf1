/*
 * Holds one magic-photo generation task: uploaded image, prompt, incantation, style, size and task
 * ID, plus a status whose value 0 is what getIsHadBornItem reports.
 */
package com.fentedex.libimg2img.entities;

public class AiMpBrinoBexTaskEntity {

  // collection_id * 魔法照记录ID
  public int collectionId;
  public int status;

  // 显示的状态
  public String msg;

  //检测未通过的原因
  public Object failMsg;

  //绘画句子
  public String prompts;

  //咒文
  public String incantation;

  //上传的图片地址
  public String userImgUrl;

  //任务ID
  public String taskId;

  public int type;

  public String imgStyle;

  // 规格
  public String imgSize;

  public boolean isRetryTask;

  public boolean getIsHadBornItem() {
    return status == 0;
  }
}
