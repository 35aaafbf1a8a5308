/*
 * Integer status codes for advert and video outcomes, with success 1 and failure 2 in both groups.
 */
package com.jalvovio.sdkeasylibs.constant;

public class SDKStatus
{
  public class AdvertStatus
  {
    public static final int ADVERT_FAILD = 2;
    public static final int ADVERT_SUCCESS = 1;
  }

  public class VideoStatus
  {
    /**
     * Video outcomes add a third code, 3, for exit.
     */
    public static final int VEDIO_EXIT = 3;
    public static final int VEDIO_FAILD = 2;
    public static final int VEDIO_SUCCESS = 1;
  }
}
