/*
 * Serializable page of history records, with flags for a further page and for refreshing it.
 */
package com.fentedex.libimg2img.entities;

import java.io.Serializable;
import java.util.List;

public class AiMpBrinoBexHistoryEntity implements Serializable {
  public boolean isNext;

  public List<HistoryEntity> list;

  public boolean isRefreshNextPage;
}
