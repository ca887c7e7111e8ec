package com.calrivex.sdk.rpc;

/**
 * Read-only view shared by the Video message and its Builder. getProviderTypeValue returns the raw
 * number, including numbers ProviderType does not list. Each string field also has a UTF-8
 * ByteString form.
 */
public interface VideoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * 视频ID
   * </pre>
   */
  int getId();

  /**
   * <pre>
   * 分类ID
   * </pre>
   */
  int getCategoryId();

  /**
   * <pre>
   * 提供商类型
   * </pre>
   */
  int getProviderTypeValue();
  /**
   * <pre>
   * 提供商类型
   * </pre>
   */
  ProviderType getProviderType();

  /**
   * <pre>
   * 提供商内容ID
   * </pre>
   */
  String getProviderPk();
  /**
   * <pre>
   * 提供商内容ID
   * </pre>
   */
  com.google.protobuf.ByteString
      getProviderPkBytes();

  /**
   * <pre>
   * 头像
   * </pre>
   */
  String getAvatar();
  /**
   * <pre>
   * 头像
   * </pre>
   */
  com.google.protobuf.ByteString
      getAvatarBytes();

  /**
   * <pre>
   * 标题
   * </pre>
   */
  String getTitle();
  /**
   * <pre>
   * 标题
   * </pre>
   */
  com.google.protobuf.ByteString
      getTitleBytes();

  /**
   * <pre>
   * 封面图URL
   * </pre>
   */
  String getCoverUrl();
  /**
   * <pre>
   * 封面图URL
   * </pre>
   */
  com.google.protobuf.ByteString
      getCoverUrlBytes();

  /**
   * <pre>
   * 内容 URL
   * </pre>
   */
  String getUrl();
  /**
   * <pre>
   * 内容 URL
   * </pre>
   */
  com.google.protobuf.ByteString
      getUrlBytes();

  /**
   * <pre>
   * URL的crc
   * </pre>
   */
  long getUrlCrc();

  /**
   * <pre>
   * 作者
   * </pre>
   */
  String getAuthor();
  /**
   * <pre>
   * 作者
   * </pre>
   */
  com.google.protobuf.ByteString
      getAuthorBytes();

  /**
   * <pre>
   * 播放URL
   * </pre>
   */
  String getPlayUrl();
  /**
   * <pre>
   * 播放URL
   * </pre>
   */
  com.google.protobuf.ByteString
      getPlayUrlBytes();

  /**
   * <pre>
   * 视频时长
   * </pre>
   */
  int getDuration();

  /**
   * <pre>
   * 创建日期
   * </pre>
   */
  int getCreatedAt();
}
