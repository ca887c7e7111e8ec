package com.calrivex.sdk.rpc;

/**
 * Protobuf enum {@code TaskType}
 */
public enum TaskType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>TaskTypeUnknown = 0;</code>
   */
  TaskTypeUnknown(0),
  /**
   * <pre>
   * 红包
   * </pre>
   *
   * <code>ChaiHongBao = 1;</code>
   */
  ChaiHongBao(1),
  /**
   * <code>CoinDZP = 2;</code>
   */
  CoinDZP(2),
  /**
   * <pre>
   * 互动广告
   * </pre>
   *
   * <code>HudongAd = 3;</code>
   */
  HudongAd(3),
  /**
   * <code>NewsBrowse = 4;</code>
   */
  NewsBrowse(4),
  /**
   * <code>VideoBrowse = 5;</code>
   */
  VideoBrowse(5),
  /**
   * <pre>
   * 分享任务
   * </pre>
   *
   * <code>Share = 6;</code>
   */
  Share(6),
  /**
   * <pre>
   * 邀请好友
   * </pre>
   *
   * <code>Invite = 7;</code>
   */
  Invite(7),
  /**
   * <pre>
   * 广告奖励任务
   * </pre>
   *
   * <code>AdReward = 8;</code>
   */
  AdReward(8),
  /**
   * <pre>
   * 互动广告-额外任务
   * </pre>
   *
   * <code>HudongExtra = 9;</code>
   */
  HudongExtra(9),
  /**
   * <pre>
   * 红包-额外任务
   * </pre>
   *
   * <code>ChaiHongBaoExtra = 10;</code>
   */
  ChaiHongBaoExtra(10),
  /**
   * <pre>
   * 广告奖励-额外任务
   * </pre>
   *
   * <code>AdRewardExtra = 11;</code>
   */
  AdRewardExtra(11),
  /**
   * <pre>
   * 邀请有奖-额外任务
   * </pre>
   *
   * <code>InviteExtra = 12;</code>
   */
  InviteExtra(12),
  /**
   * <code>XWCPL = 13;</code>
   */
  XWCPL(13),
  /**
   * <code>DDZCPL = 14;</code>
   */
  DDZCPL(14),
  /**
   * <pre>
   * 搜索奖励
   * </pre>
   *
   * <code>Search = 15;</code>
   */
  Search(15),
  /**
   * <code>NewsBrowseExtra = 16;</code>
   */
  NewsBrowseExtra(16),
  /**
   * <code>VideoBrowseExtra = 17;</code>
   */
  VideoBrowseExtra(17),
  /**
   * <pre>
   * 签到任务
   * </pre>
   *
   * <code>CheckIn = 18;</code>
   */
  CheckIn(18),
  /**
   * Placeholder for wire numbers that have no entry here. forNumber never returns it, so callers
   * that want a non-null value must substitute it themselves. Its number is -1, which forNumber
   * maps back to null rather than to this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>TaskTypeUnknown = 0;</code>
   */
  public static final int TaskTypeUnknown_VALUE = 0;
  /**
   * <pre>
   * 红包
   * </pre>
   *
   * <code>ChaiHongBao = 1;</code>
   */
  public static final int ChaiHongBao_VALUE = 1;
  /**
   * <code>CoinDZP = 2;</code>
   */
  public static final int CoinDZP_VALUE = 2;
  /**
   * <pre>
   * 互动广告
   * </pre>
   *
   * <code>HudongAd = 3;</code>
   */
  public static final int HudongAd_VALUE = 3;
  /**
   * <code>NewsBrowse = 4;</code>
   */
  public static final int NewsBrowse_VALUE = 4;
  /**
   * <code>VideoBrowse = 5;</code>
   */
  public static final int VideoBrowse_VALUE = 5;
  /**
   * <pre>
   * 分享任务
   * </pre>
   *
   * <code>Share = 6;</code>
   */
  public static final int Share_VALUE = 6;
  /**
   * <pre>
   * 邀请好友
   * </pre>
   *
   * <code>Invite = 7;</code>
   */
  public static final int Invite_VALUE = 7;
  /**
   * <pre>
   * 广告奖励任务
   * </pre>
   *
   * <code>AdReward = 8;</code>
   */
  public static final int AdReward_VALUE = 8;
  /**
   * <pre>
   * 互动广告-额外任务
   * </pre>
   *
   * <code>HudongExtra = 9;</code>
   */
  public static final int HudongExtra_VALUE = 9;
  /**
   * <pre>
   * 红包-额外任务
   * </pre>
   *
   * <code>ChaiHongBaoExtra = 10;</code>
   */
  public static final int ChaiHongBaoExtra_VALUE = 10;
  /**
   * <pre>
   * 广告奖励-额外任务
   * </pre>
   *
   * <code>AdRewardExtra = 11;</code>
   */
  public static final int AdRewardExtra_VALUE = 11;
  /**
   * <pre>
   * 邀请有奖-额外任务
   * </pre>
   *
   * <code>InviteExtra = 12;</code>
   */
  public static final int InviteExtra_VALUE = 12;
  /**
   * <code>XWCPL = 13;</code>
   */
  public static final int XWCPL_VALUE = 13;
  /**
   * <code>DDZCPL = 14;</code>
   */
  public static final int DDZCPL_VALUE = 14;
  /**
   * <pre>
   * 搜索奖励
   * </pre>
   *
   * <code>Search = 15;</code>
   */
  public static final int Search_VALUE = 15;
  /**
   * <code>NewsBrowseExtra = 16;</code>
   */
  public static final int NewsBrowseExtra_VALUE = 16;
  /**
   * <code>VideoBrowseExtra = 17;</code>
   */
  public static final int VideoBrowseExtra_VALUE = 17;
  /**
   * <pre>
   * 签到任务
   * </pre>
   *
   * <code>CheckIn = 18;</code>
   */
  public static final int CheckIn_VALUE = 18;


  /**
   * Returns the number fixed at construction. For UNRECOGNIZED this is -1, which is not a valid
   * TaskType number.
   */
  public final int getNumber() {
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static TaskType valueOf(int value) {
    // Same lookup as forNumber, so it also returns null for numbers without an entry.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static TaskType forNumber(int value) {
    // Only 0 through 18 map to a constant. Any other number returns null, including -1 and numbers
    // added to the schema after this class was built. Each case must stay in step with the
    // matching constructor argument and _VALUE constant.
    switch (value) {
      case 0: return TaskTypeUnknown;
      case 1: return ChaiHongBao;
      case 2: return CoinDZP;
      case 3: return HudongAd;
      case 4: return NewsBrowse;
      case 5: return VideoBrowse;
      case 6: return Share;
      case 7: return Invite;
      case 8: return AdReward;
      case 9: return HudongExtra;
      case 10: return ChaiHongBaoExtra;
      case 11: return AdRewardExtra;
      case 12: return InviteExtra;
      case 13: return XWCPL;
      case 14: return DDZCPL;
      case 15: return Search;
      case 16: return NewsBrowseExtra;
      case 17: return VideoBrowseExtra;
      case 18: return CheckIn;
      default: return null;
    }
  }

  /**
   * The protobuf runtime resolves enum numbers through this map, so its answers always match
   * forNumber, including null for unknown numbers.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<TaskType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      TaskType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<TaskType>() {
          public TaskType findValueByNumber(int number) {
            return TaskType.forNumber(number);
          }
        };


  private final int value;

  /**
   * Fixes the wire number for each constant. Reordering the constants does not change their
   * numbers, but editing an argument here does.
   */
  private TaskType(int value) {
    this.value = value;
  }
}
