package unnamed;

import com.tencent.mobileqq.activity.TroopMemAuthoritySettingActivity;

/**
 * Result of the discussion-group switch: privilege bit 0x8000, row 3.
 */
public class MemAuthSwitchObserverB
  extends MemAuthSwitchObserverA
{
  public MemAuthSwitchObserverB(TroopMemAuthoritySettingActivity paramTroopMemAuthoritySettingActivity, boolean paramBoolean, long paramLong)
  {
    super(paramTroopMemAuthoritySettingActivity, paramBoolean, paramLong, 0x8000L, 3);
  }
}
