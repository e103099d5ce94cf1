/*
 * Serializable record of one generation in the history list, holding the task ID, the uploaded and
 * result image URLs and the time it was added. The status code (1 generating, 2 content violation,
 * 3 error, 4 success) drives the status getters, and detailedStatus is only checked when status is
 * 2, naming which part broke the rules.
 */
package com.fentedex.libimg2img.entities;

import java.io.Serializable;

public class HistoryEntity implements Serializable {
  /**
   * status
   * 1:正在生成
   * 2:内容违规
   * 3:异常
   * 4:生成成功
   */
  public int status;

  //detailed_status * 违规状态 1: 内容* 2: 用户照片* 3: 魔法照片(结果图)
  public int detailedStatus;

  public int id;
  public String taskId;
  public String userImgUrl;
  public String resultImgUrl;
  //add_time * 生成时间
  public String addTime;
  public String description;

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

  public boolean getIsContentIllegal() {
    return getIsIllegal() && this.detailedStatus == 1;
  }

  public boolean getIsUserPictureIllegal() {
    return getIsIllegal() && this.detailedStatus == 2;
  }

  public boolean getIsAnswerPictureIllegal() {
    return getIsIllegal() && this.detailedStatus == 3;
  }
}
