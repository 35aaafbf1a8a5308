package com.jalvovio.sdkeasylibs;

public final class R
{
  public static final class drawable
  {
    public static final int ic_launcher = 2130837517;
    public static final int welcome_android = 2130837764;
  }

  public static final class layout
  {
    public static final int splash = 2130903119;
  }

  public static final class string
  {
    public static final int app_name = 2131230753;
    public static final int taphero_cancel = 2131230756;
    public static final int taphero_isExit = 2131230754;
    public static final int taphero_sure = 2131230755;
    public static final int taphero_tip = 2131230757;
  }

  public static final class style
  {
    public static final int AppBaseTheme = 2131165194;
    public static final int AppTheme = 2131165195;
  }
}
