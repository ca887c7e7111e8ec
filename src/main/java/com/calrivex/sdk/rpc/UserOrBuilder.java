package com.calrivex.sdk.rpc;

/**
 * Read-only view shared by the User message and its Builder. Each string field has a String form
 * and a UTF-8 ByteString form. Gender has both a raw number form and an enum form; the raw number
 * can hold values the enum does not list. Numeric fields follow the same convention as
 * Transaction, so unsigned wire values may read as negative ints.
 */
public interface UserOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * 用户ID
   * </pre>
   */
  int getId();

  /**
   * <pre>
   * 应用ID
   * </pre>
   */
  int getAppId();

  /**
   * Like the other string fields, these come paired with a ByteString form holding the same text
   * as UTF-8.
   */
  String getOpenId();
  com.google.protobuf.ByteString
      getOpenIdBytes();

  String getUnionId();
  com.google.protobuf.ByteString
      getUnionIdBytes();

  /**
   * <pre>
   * 昵称
   * </pre>
   */
  String getNickname();
  /**
   * <pre>
   * 昵称
   * </pre>
   */
  com.google.protobuf.ByteString
      getNicknameBytes();

  /**
   * <pre>
   * 用户头像
   * </pre>
   */
  String getAvatar();
  /**
   * <pre>
   * 用户头像
   * </pre>
   */
  com.google.protobuf.ByteString
      getAvatarBytes();

  /**
   * <pre>
   * 用户身份Token
   * </pre>
   */
  String getToken();
  /**
   * <pre>
   * 用户身份Token
   * </pre>
   */
  com.google.protobuf.ByteString
      getTokenBytes();

  /**
   * <pre>
   * 邀请码
   * </pre>
   */
  int getInviteCode();

  /**
   * <pre>
   * 上级用户ID
   * </pre>
   */
  int getParentId();

  /**
   * <pre>
   * 上级上级用户ID
   * </pre>
   */
  int getParentParentId();

  /**
   * <pre>
   * 用户积分
   * </pre>
   */
  int getCoin();

  /**
   * <pre>
   * 贡献积分
   * </pre>
   */
  int getContributeCoin();

  /**
   * <pre>
   * 提现积分
   * </pre>
   */
  int getWithdrawCoin();

  int getWithdraw();

  /**
   * <pre>
   * 性别
   * </pre>
   */
  int getGenderValue();
  /**
   * <pre>
   * 性别
   * </pre>
   */
  GenderType getGender();

  /**
   * <pre>
   * 创建时间
   * </pre>
   */
  int getCreatedAt();

  /**
   * <pre>
   * 更新时间
   * </pre>
   */
  int getUpdatedAt();

  /**
   * <pre>
   * 是否禁用
   * </pre>
   */
  boolean getDisabled();

  /**
   * <pre>
   * 用户当日任务获得积分
   * </pre>
   */
  int getDailyTaskCoin();

  /**
   * <pre>
   * 用户当日新闻获得积分
   * </pre>
   */
  int getDailyNewsCoin();

  /**
   * <pre>
   * 用户当日广告获得积分
   * </pre>
   */
  int getDailyAdCoin();

  /**
   * <pre>
   * 用户当日视频获得积分
   * </pre>
   */
  int getDailyVideoCoin();

  /**
   * <pre>
   * 用户当日徒弟获得积分
   * </pre>
   */
  int getDailyPrenticeCoin();

  /**
   * <pre>
   * 手机号
   * </pre>
   */
  String getMobile();
  /**
   * <pre>
   * 手机号
   * </pre>
   */
  com.google.protobuf.ByteString
      getMobileBytes();

  /**
   * <pre>
   * 支付宝支付账号
   * </pre>
   */
  String getAlipay();
  /**
   * <pre>
   * 支付宝支付账号
   * </pre>
   */
  com.google.protobuf.ByteString
      getAlipayBytes();

  /**
   * <pre>
   * 创建IP
   * </pre>
   */
  String getCreatedIp();
  /**
   * <pre>
   * 创建IP
   * </pre>
   */
  com.google.protobuf.ByteString
      getCreatedIpBytes();

  /**
   * <pre>
   * 签到已签到天数
   * </pre>
   */
  int getCheckInDays();

  /**
   * <pre>
   * 余额
   * </pre>
   */
  int getBalance();

  /**
   * <pre>
   * 短信验证码
   * </pre>
   */
  String getSmsCode();
  /**
   * <pre>
   * 短信验证码
   * </pre>
   */
  com.google.protobuf.ByteString
      getSmsCodeBytes();

  /**
   * <pre>
   * 真实姓名
   * </pre>
   */
  String getRealname();
  /**
   * <pre>
   * 真实姓名
   * </pre>
   */
  com.google.protobuf.ByteString
      getRealnameBytes();

  /**
   * <pre>
   * 电子邮箱
   * </pre>
   */
  String getEmail();
  /**
   * <pre>
   * 电子邮箱
   * </pre>
   */
  com.google.protobuf.ByteString
      getEmailBytes();

  /**
   * <pre>
   * 下级个数
   * </pre>
   */
  int getSonCount();

  /**
   * <pre>
   * 下下级个数
   * </pre>
   */
  int getSonSonCount();
}
