/*
 * Transaction holds one record of ten fields: ids, content and transaction kinds, a description,
 * an amount, a balance and a creation value. It is converted to and from the protobuf binary
 * format. The message is read-only from outside because its setters are private. Changes go
 * through Builder, which copies its wrapped instance before the first write and then calls those
 * private setters. Parsing runs through dynamicMethod's MERGE_FROM_STREAM on a fresh instance.
 * writeTo and getSerializedSize skip every field still at its default. Shared state is the
 * immutable DEFAULT_INSTANCE, the lazily created PARSER and the memoized serialized size.
 */
package com.calrivex.sdk.rpc;

/**
 * Protobuf type {@code Transaction}
 */
public  final class Transaction extends
    com.google.protobuf.GeneratedMessageLite<
        Transaction, Transaction.Builder> implements
    TransactionOrBuilder {
  /**
   * desc_ starts as "" so the isEmpty checks in writeTo, getSerializedSize and VISIT never meet
   * null; every other field keeps Java's zero, which is also the proto3 default, so a new instance
   * encodes to zero bytes.
   */
  private Transaction() {
    desc_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  /**
   * A uint64 is kept in a signed long, so values above Long.MAX_VALUE read back negative while
   * writeUInt64 still emits the same 64 bits.
   */
  private long id_;
  /**
   * <pre>
   * 交易ID
   * </pre>
   *
   * <code>uint64 id = 1;</code>
   */
  public long getId() {
    return id_;
  }
  /**
   * <pre>
   * 交易ID
   * </pre>
   *
   * <code>uint64 id = 1;</code>
   */
  private void setId(long value) {
    
    // The message's setters are private; only Builder reaches them, and only after copyOnWrite, so
    // an instance already handed out does not change.
    id_ = value;
  }
  /**
   * <pre>
   * 交易ID
   * </pre>
   *
   * <code>uint64 id = 1;</code>
   */
  private void clearId() {
    
    id_ = 0L;
  }

  public static final int APP_ID_FIELD_NUMBER = 2;
  /**
   * A uint32 is kept in a Java int: 3,000,000,000 reads back as -1,294,967,296, yet writeUInt32
   * encodes the original unsigned value.
   */
  private int appId_;
  /**
   * <pre>
   * 应用ID
   * </pre>
   *
   * <code>uint32 app_id = 2;</code>
   */
  public int getAppId() {
    return appId_;
  }
  /**
   * <pre>
   * 应用ID
   * </pre>
   *
   * <code>uint32 app_id = 2;</code>
   */
  private void setAppId(int value) {
    
    appId_ = value;
  }
  /**
   * <pre>
   * 应用ID
   * </pre>
   *
   * <code>uint32 app_id = 2;</code>
   */
  private void clearAppId() {
    
    appId_ = 0;
  }

  public static final int USER_ID_FIELD_NUMBER = 3;
  private int userId_;
  /**
   * <pre>
   * 用户ID
   * </pre>
   *
   * <code>uint32 user_id = 3;</code>
   */
  public int getUserId() {
    return userId_;
  }
  /**
   * <pre>
   * 用户ID
   * </pre>
   *
   * <code>uint32 user_id = 3;</code>
   */
  private void setUserId(int value) {
    
    userId_ = value;
  }
  /**
   * <pre>
   * 用户ID
   * </pre>
   *
   * <code>uint32 user_id = 3;</code>
   */
  private void clearUserId() {
    
    userId_ = 0;
  }

  public static final int CONTENT_TYPE_FIELD_NUMBER = 4;
  private int contentType_;
  /**
   * <pre>
   * 内容类型
   * </pre>
   *
   * <code>ContentType content_type = 4;</code>
   */
  public int getContentTypeValue() {
    // The raw number is kept even when no ContentType constant matches it, so such values survive
    // a parse-and-write round trip.
    return contentType_;
  }
  /**
   * <pre>
   * 内容类型
   * </pre>
   *
   * <code>ContentType content_type = 4;</code>
   */
  public ContentType getContentType() {
    ContentType result = ContentType.forNumber(contentType_);
    // When forNumber yields null, UNRECOGNIZED is returned instead; a stored 99 with no matching
    // constant gives UNRECOGNIZED here while getContentTypeValue still gives 99.
    return result == null ? ContentType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * 内容类型
   * </pre>
   *
   * <code>ContentType content_type = 4;</code>
   */
  private void setContentTypeValue(int value) {
      // No range check is made, so this is how a number unknown to ContentType gets stored.
      contentType_ = value;
  }
  /**
   * <pre>
   * 内容类型
   * </pre>
   *
   * <code>ContentType content_type = 4;</code>
   */
  private void setContentType(ContentType value) {
    // A null enum fails here with a bare NullPointerException, and nothing is stored.
    if (value == null) {
      throw new NullPointerException();
    }
    
    // Only the number is stored; the enum object is rebuilt by forNumber on each read.
    contentType_ = value.getNumber();
  }
  /**
   * <pre>
   * 内容类型
   * </pre>
   *
   * <code>ContentType content_type = 4;</code>
   */
  private void clearContentType() {
    
    contentType_ = 0;
  }

  public static final int CONTENT_ID_FIELD_NUMBER = 5;
  private int contentId_;
  /**
   * <pre>
   * 内容ID
   * </pre>
   *
   * <code>uint32 content_id = 5;</code>
   */
  public int getContentId() {
    return contentId_;
  }
  /**
   * <pre>
   * 内容ID
   * </pre>
   *
   * <code>uint32 content_id = 5;</code>
   */
  private void setContentId(int value) {
    
    contentId_ = value;
  }
  /**
   * <pre>
   * 内容ID
   * </pre>
   *
   * <code>uint32 content_id = 5;</code>
   */
  private void clearContentId() {
    
    contentId_ = 0;
  }

  public static final int TYPE_FIELD_NUMBER = 6;
  private int type_;
  /**
   * <pre>
   * 交易类型
   * </pre>
   *
   * <code>TransactionType type = 6;</code>
   */
  public int getTypeValue() {
    return type_;
  }
  /**
   * <pre>
   * 交易类型
   * </pre>
   *
   * <code>TransactionType type = 6;</code>
   */
  public TransactionType getType() {
    TransactionType result = TransactionType.forNumber(type_);
    // The same fallback as for content type applies: an unmatched stored number yields
    // UNRECOGNIZED, and getTypeValue keeps the raw value.
    return result == null ? TransactionType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * 交易类型
   * </pre>
   *
   * <code>TransactionType type = 6;</code>
   */
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * <pre>
   * 交易类型
   * </pre>
   *
   * <code>TransactionType type = 6;</code>
   */
  private void setType(TransactionType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    type_ = value.getNumber();
  }
  /**
   * <pre>
   * 交易类型
   * </pre>
   *
   * <code>TransactionType type = 6;</code>
   */
  private void clearType() {
    
    type_ = 0;
  }

  public static final int DESC_FIELD_NUMBER = 7;
  private String desc_;
  /**
   * <pre>
   * 说明
   * </pre>
   *
   * <code>string desc = 7;</code>
   */
  public String getDesc() {
    return desc_;
  }
  /**
   * <pre>
   * 说明
   * </pre>
   *
   * <code>string desc = 7;</code>
   */
  public com.google.protobuf.ByteString
      getDescBytes() {
    // A new ByteString is built on every call by encoding desc_ as UTF-8; nothing is cached.
    return com.google.protobuf.ByteString.copyFromUtf8(desc_);
  }
  /**
   * <pre>
   * 说明
   * </pre>
   *
   * <code>string desc = 7;</code>
   */
  private void setDesc(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    // The String is stored as given; its UTF-8 bytes are produced only when the message is written
    // or sized.
    desc_ = value;
  }
  /**
   * <pre>
   * 说明
   * </pre>
   *
   * <code>string desc = 7;</code>
   */
  private void clearDesc() {
    
    // Resets to the default instance's desc, which the constructor set to "", so a cleared
    // description is not written.
    desc_ = getDefaultInstance().getDesc();
  }
  /**
   * <pre>
   * 说明
   * </pre>
   *
   * <code>string desc = 7;</code>
   */
  private void setDescBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Invalid UTF-8 is rejected with IllegalArgumentException before the assignment, so desc_
    // keeps its old value on failure.
    checkByteStringIsUtf8(value);
    
    desc_ = value.toStringUtf8();
  }

  public static final int AMOUNT_FIELD_NUMBER = 8;
  /**
   * amount is a signed int32: a negative value such as -5 is sign-extended by writeInt32 to a
   * 10-byte varint, so field 8 then costs 11 bytes with its tag.
   */
  private int amount_;
  /**
   * <pre>
   * 数额
   * </pre>
   *
   * <code>int32 amount = 8;</code>
   */
  public int getAmount() {
    return amount_;
  }
  /**
   * <pre>
   * 数额
   * </pre>
   *
   * <code>int32 amount = 8;</code>
   */
  private void setAmount(int value) {
    
    amount_ = value;
  }
  /**
   * <pre>
   * 数额
   * </pre>
   *
   * <code>int32 amount = 8;</code>
   */
  private void clearAmount() {
    
    amount_ = 0;
  }

  public static final int BALANCE_FIELD_NUMBER = 9;
  /**
   * balance is a uint32 in an int, with the same sign wrap as appId_ above 2,147,483,647.
   */
  private int balance_;
  /**
   * <pre>
   * 余额
   * </pre>
   *
   * <code>uint32 balance = 9;</code>
   */
  public int getBalance() {
    return balance_;
  }
  /**
   * <pre>
   * 余额
   * </pre>
   *
   * <code>uint32 balance = 9;</code>
   */
  private void setBalance(int value) {
    
    balance_ = value;
  }
  /**
   * <pre>
   * 余额
   * </pre>
   *
   * <code>uint32 balance = 9;</code>
   */
  private void clearBalance() {
    
    balance_ = 0;
  }

  public static final int CREATED_AT_FIELD_NUMBER = 10;
  private int createdAt_;
  /**
   * <pre>
   * 创建时间
   * </pre>
   *
   * <code>uint32 created_at = 10;</code>
   */
  public int getCreatedAt() {
    return createdAt_;
  }
  /**
   * <pre>
   * 创建时间
   * </pre>
   *
   * <code>uint32 created_at = 10;</code>
   */
  private void setCreatedAt(int value) {
    
    createdAt_ = value;
  }
  /**
   * <pre>
   * 创建时间
   * </pre>
   *
   * <code>uint32 created_at = 10;</code>
   */
  private void clearCreatedAt() {
    
    createdAt_ = 0;
  }

  /**
   * Fields go out in ascending field-number order, each only when it differs from its default, so
   * an all-default message writes nothing; the conditions mirror getSerializedSize so the two
   * agree byte for byte.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
      throws java.io.IOException {
    if (id_ != 0L) {
      output.writeUInt64(1, id_);
    }
    if (appId_ != 0) {
      output.writeUInt32(2, appId_);
    }
    if (userId_ != 0) {
      output.writeUInt32(3, userId_);
    }
    // Only the ContentUnknown number is skipped; any other value, including one with no constant,
    // is written.
    if (contentType_ != ContentType.ContentUnknown.getNumber()) {
      output.writeEnum(4, contentType_);
    }
    if (contentId_ != 0) {
      output.writeUInt32(5, contentId_);
    }
    if (type_ != TransactionType.TransactionUnknown.getNumber()) {
      output.writeEnum(6, type_);
    }
    // An empty description is the proto3 default and is left out of the output.
    if (!desc_.isEmpty()) {
      output.writeString(7, getDesc());
    }
    if (amount_ != 0) {
      output.writeInt32(8, amount_);
    }
    if (balance_ != 0) {
      output.writeUInt32(9, balance_);
    }
    if (createdAt_ != 0) {
      output.writeUInt32(10, createdAt_);
    }
  }

  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first computation; after that the cached value is
    // returned directly.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each compute*Size counts the tag plus the value; id_ = 300 takes 1 tag byte and 2 varint
    // bytes, adding 3.
    if (id_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt64Size(1, id_);
    }
    if (appId_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(2, appId_);
    }
    if (userId_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(3, userId_);
    }
    if (contentType_ != ContentType.ContentUnknown.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(4, contentType_);
    }
    if (contentId_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(5, contentId_);
    }
    if (type_ != TransactionType.TransactionUnknown.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(6, type_);
    }
    if (!desc_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(7, getDesc());
    }
    if (amount_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(8, amount_);
    }
    if (balance_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(9, balance_);
    }
    if (createdAt_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(10, createdAt_);
    }
    // Caching lets later writers, such as length-delimited output that needs the size before the
    // bytes, avoid recomputing it.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite.parseFrom as the
   * prototype, which ends in this class's MERGE_FROM_STREAM on a new mutable instance.
   */
  public static Transaction parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Transaction parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Transaction parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Transaction parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Transaction parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Transaction parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The delimited forms first read a varint length and then only that many bytes, so several
   * messages can be read one after another from one stream.
   */
  public static Transaction parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Transaction parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Transaction parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Transaction parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder wraps the shared default and copies it before its first change.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Transaction prototype) {
    // Merging copies each field that is non-default in prototype; since the base is the default,
    // the result equals the prototype field for field.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * The lite runtime sends each generic request here, so NEW_MUTABLE_INSTANCE, VISIT,
   * MERGE_FROM_STREAM and GET_PARSER form the whole per-type behaviour.
   */
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Transaction();
      }
      case IS_INITIALIZED: {
        // The message has no required fields, so any instance counts as initialized; a non-null
        // return reports that.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // All fields are primitives or a String, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Transaction other = (Transaction) arg1;
        // With the merge visitor, a field that is non-default in other replaces this one and a
        // default one leaves it alone: this amount_ 5 with other amount_ 0 stays 5.
        id_ = visitor.visitLong(id_ != 0L, id_,
            other.id_ != 0L, other.id_);
        appId_ = visitor.visitInt(appId_ != 0, appId_,
            other.appId_ != 0, other.appId_);
        userId_ = visitor.visitInt(userId_ != 0, userId_,
            other.userId_ != 0, other.userId_);
        contentType_ = visitor.visitInt(contentType_ != 0, contentType_,
            other.contentType_ != 0, other.contentType_);
        contentId_ = visitor.visitInt(contentId_ != 0, contentId_,
            other.contentId_ != 0, other.contentId_);
        type_ = visitor.visitInt(type_ != 0, type_,
            other.type_ != 0, other.type_);
        desc_ = visitor.visitString(!desc_.isEmpty(), desc_,
            !other.desc_.isEmpty(), other.desc_);
        amount_ = visitor.visitInt(amount_ != 0, amount_,
            other.amount_ != 0, other.amount_);
        balance_ = visitor.visitInt(balance_ != 0, balance_,
            other.balance_ != 0, other.balance_);
        createdAt_ = visitor.visitInt(createdAt_ != 0, createdAt_,
            other.createdAt_ != 0, other.createdAt_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      // Tags are read until readTag returns 0 at end of input; a field seen twice keeps its last
      // value because each case just assigns.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            // A tag is fieldNumber << 3 | wireType: the varint fields give 8, 16, 24 and so on,
            // and length-delimited desc gives 7 << 3 | 2 = 58.
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and not kept; skipField returns false on an end-group
                // tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                id_ = input.readUInt64();
                break;
              }
              case 16: {

                appId_ = input.readUInt32();
                break;
              }
              case 24: {

                userId_ = input.readUInt32();
                break;
              }
              case 32: {
                // The enum number is stored unchecked, so numbers without a ContentType constant
                // are preserved.
                int rawValue = input.readEnum();

                contentType_ = rawValue;
                break;
              }
              case 40: {

                contentId_ = input.readUInt32();
                break;
              }
              case 48: {
                int rawValue = input.readEnum();

                type_ = rawValue;
                break;
              }
              case 58: {
                // Invalid UTF-8 makes this throw InvalidProtocolBufferException, handled by the
                // catch below.
                String s = input.readStringRequireUtf8();

                desc_ = s;
                break;
              }
              case 64: {

                amount_ = input.readInt32();
                break;
              }
              case 72: {

                balance_ = input.readUInt32();
                break;
              }
              case 80: {

                createdAt_ = input.readUInt32();
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so the error is wrapped in
          // RuntimeException, with setUnfinishedMessage attaching the fields merged so far.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures become InvalidProtocolBufferException carrying only the message
          // text, then are wrapped the same way.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // fall through: merging ends by returning the default instance
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile, so a thread that sees it non-null sees a fully built parser; the
        // second check inside the lock stops two threads that both saw null from each assigning
        // one.
        if (PARSER == null) {
          synchronized (Transaction.class) {
            if (PARSER == null) {
              PARSER =
                  new DefaultInstanceBasedParser<Transaction>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  private static final Transaction DEFAULT_INSTANCE;
  static {
    // Built once at class load and made immutable; parsing, newBuilder and getDefaultInstance all
    // share this one object.
    DEFAULT_INSTANCE = new Transaction();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Transaction getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Transaction> PARSER;

  public static com.google.protobuf.Parser<Transaction> parser() {
    // getParserForType in the lite runtime asks dynamicMethod for GET_PARSER, so this returns the
    // lazily created PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf type {@code Transaction}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Transaction, Builder> implements
      TransactionOrBuilder {
    private Builder() {
      // Builder is reached only through newBuilder; its instance starts as the shared default and
      // is what each setter below changes after copying.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 交易ID
     * </pre>
     *
     * <code>uint64 id = 1;</code>
     */
    @Override
    public long getId() {
      // Getters read the builder's current instance without copying it.
      return instance.getId();
    }
    /**
     * <pre>
     * 交易ID
     * </pre>
     *
     * <code>uint64 id = 1;</code>
     */
    public Builder setId(long value) {
      // copyOnWrite swaps the shared instance for a private copy before the first change, so
      // DEFAULT_INSTANCE and messages already built stay unchanged; returning this lets calls
      // chain.
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <pre>
     * 交易ID
     * </pre>
     *
     * <code>uint64 id = 1;</code>
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>uint32 app_id = 2;</code>
     */
    @Override
    public int getAppId() {
      return instance.getAppId();
    }
    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>uint32 app_id = 2;</code>
     */
    public Builder setAppId(int value) {
      copyOnWrite();
      instance.setAppId(value);
      return this;
    }
    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>uint32 app_id = 2;</code>
     */
    public Builder clearAppId() {
      copyOnWrite();
      instance.clearAppId();
      return this;
    }

    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>uint32 user_id = 3;</code>
     */
    @Override
    public int getUserId() {
      return instance.getUserId();
    }
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>uint32 user_id = 3;</code>
     */
    public Builder setUserId(int value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>uint32 user_id = 3;</code>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }

    /**
     * <pre>
     * 内容类型
     * </pre>
     *
     * <code>ContentType content_type = 4;</code>
     */
    @Override
    public int getContentTypeValue() {
      return instance.getContentTypeValue();
    }
    /**
     * <pre>
     * 内容类型
     * </pre>
     *
     * <code>ContentType content_type = 4;</code>
     */
    public Builder setContentTypeValue(int value) {
      copyOnWrite();
      // Any int is accepted; a number without a constant is stored and getContentType then returns
      // UNRECOGNIZED.
      instance.setContentTypeValue(value);
      return this;
    }
    /**
     * <pre>
     * 内容类型
     * </pre>
     *
     * <code>ContentType content_type = 4;</code>
     */
    @Override
    public ContentType getContentType() {
      return instance.getContentType();
    }
    /**
     * <pre>
     * 内容类型
     * </pre>
     *
     * <code>ContentType content_type = 4;</code>
     */
    public Builder setContentType(ContentType value) {
      copyOnWrite();
      // A null value throws NullPointerException from the instance setter after the copy, leaving
      // the field's value as it was.
      instance.setContentType(value);
      return this;
    }
    /**
     * <pre>
     * 内容类型
     * </pre>
     *
     * <code>ContentType content_type = 4;</code>
     */
    public Builder clearContentType() {
      copyOnWrite();
      instance.clearContentType();
      return this;
    }

    /**
     * <pre>
     * 内容ID
     * </pre>
     *
     * <code>uint32 content_id = 5;</code>
     */
    @Override
    public int getContentId() {
      return instance.getContentId();
    }
    /**
     * <pre>
     * 内容ID
     * </pre>
     *
     * <code>uint32 content_id = 5;</code>
     */
    public Builder setContentId(int value) {
      copyOnWrite();
      instance.setContentId(value);
      return this;
    }
    /**
     * <pre>
     * 内容ID
     * </pre>
     *
     * <code>uint32 content_id = 5;</code>
     */
    public Builder clearContentId() {
      copyOnWrite();
      instance.clearContentId();
      return this;
    }

    /**
     * <pre>
     * 交易类型
     * </pre>
     *
     * <code>TransactionType type = 6;</code>
     */
    @Override
    public int getTypeValue() {
      return instance.getTypeValue();
    }
    /**
     * <pre>
     * 交易类型
     * </pre>
     *
     * <code>TransactionType type = 6;</code>
     */
    public Builder setTypeValue(int value) {
      copyOnWrite();
      instance.setTypeValue(value);
      return this;
    }
    /**
     * <pre>
     * 交易类型
     * </pre>
     *
     * <code>TransactionType type = 6;</code>
     */
    @Override
    public TransactionType getType() {
      return instance.getType();
    }
    /**
     * <pre>
     * 交易类型
     * </pre>
     *
     * <code>TransactionType type = 6;</code>
     */
    public Builder setType(TransactionType value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <pre>
     * 交易类型
     * </pre>
     *
     * <code>TransactionType type = 6;</code>
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    /**
     * <pre>
     * 说明
     * </pre>
     *
     * <code>string desc = 7;</code>
     */
    @Override
    public String getDesc() {
      return instance.getDesc();
    }
    /**
     * <pre>
     * 说明
     * </pre>
     *
     * <code>string desc = 7;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getDescBytes() {
      return instance.getDescBytes();
    }
    /**
     * <pre>
     * 说明
     * </pre>
     *
     * <code>string desc = 7;</code>
     */
    public Builder setDesc(
        String value) {
      copyOnWrite();
      // Null is rejected by the instance setter with NullPointerException; the previous
      // description stays.
      instance.setDesc(value);
      return this;
    }
    /**
     * <pre>
     * 说明
     * </pre>
     *
     * <code>string desc = 7;</code>
     */
    public Builder clearDesc() {
      copyOnWrite();
      instance.clearDesc();
      return this;
    }
    /**
     * <pre>
     * 说明
     * </pre>
     *
     * <code>string desc = 7;</code>
     */
    public Builder setDescBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // Bytes that are not valid UTF-8 throw IllegalArgumentException and the description stays as
      // it was.
      instance.setDescBytes(value);
      return this;
    }

    /**
     * <pre>
     * 数额
     * </pre>
     *
     * <code>int32 amount = 8;</code>
     */
    @Override
    public int getAmount() {
      return instance.getAmount();
    }
    /**
     * <pre>
     * 数额
     * </pre>
     *
     * <code>int32 amount = 8;</code>
     */
    public Builder setAmount(int value) {
      copyOnWrite();
      // Negative amounts are accepted and encoded as 10-byte varints on write.
      instance.setAmount(value);
      return this;
    }
    /**
     * <pre>
     * 数额
     * </pre>
     *
     * <code>int32 amount = 8;</code>
     */
    public Builder clearAmount() {
      copyOnWrite();
      instance.clearAmount();
      return this;
    }

    /**
     * <pre>
     * 余额
     * </pre>
     *
     * <code>uint32 balance = 9;</code>
     */
    @Override
    public int getBalance() {
      return instance.getBalance();
    }
    /**
     * <pre>
     * 余额
     * </pre>
     *
     * <code>uint32 balance = 9;</code>
     */
    public Builder setBalance(int value) {
      copyOnWrite();
      // A balance above 2,147,483,647 must be passed as its wrapped negative int to keep the
      // unsigned value.
      instance.setBalance(value);
      return this;
    }
    /**
     * <pre>
     * 余额
     * </pre>
     *
     * <code>uint32 balance = 9;</code>
     */
    public Builder clearBalance() {
      copyOnWrite();
      instance.clearBalance();
      return this;
    }

    /**
     * <pre>
     * 创建时间
     * </pre>
     *
     * <code>uint32 created_at = 10;</code>
     */
    @Override
    public int getCreatedAt() {
      return instance.getCreatedAt();
    }
    /**
     * <pre>
     * 创建时间
     * </pre>
     *
     * <code>uint32 created_at = 10;</code>
     */
    public Builder setCreatedAt(int value) {
      copyOnWrite();
      // Zero is the default, so setting 0 is the same as clearing and the field is not written.
      instance.setCreatedAt(value);
      return this;
    }
    /**
     * <pre>
     * 创建时间
     * </pre>
     *
     * <code>uint32 created_at = 10;</code>
     */
    public Builder clearCreatedAt() {
      copyOnWrite();
      instance.clearCreatedAt();
      return this;
    }
  }
}
