package com.fentedex.libimg2img.entities;

public class AiMpBrinoBexQueryEntity {
  // status * 转态1:正在生成, 2:内容违规, 3:异常, 4:生成成功
  public int status;

  //detailed_status * 违规状态 1: 内容* 2: 用户照片* 3: 魔法照片(结果图)
  public int detailedStatus;

  //绘画句子
  public String prompts;

  //task_id * 生成任务ID
  public String taskId;

  //魔法照
  public String magicImgUrl;

  //图片url
  public String imgUrl;

  /**
   * Status 1 to 4 each match exactly one of these four checks; any other value makes all four
   * false.
   */
  public boolean getIsBorn() {
    return status == 1;
  }

  public boolean getIsIllegal() {
    return status == 2;
  }

  public boolean getIsFailed() {
    return status == 3;
  }

  public boolean getIsSuccess() {
    return status == 4;
  }
}
