/*
 * Holds a request of seven scalar fields (a content type kept as a raw enum number, two 64-bit
 * ids, a category, a count, a flag and a type) and converts it to and from the protobuf wire
 * format through the GeneratedMessageLite base class. Callers set values with the nested Builder,
 * which changes a private copy of the message through the private setters. The static parseFrom
 * overloads all start from the shared DEFAULT_INSTANCE and end in the MERGE_FROM_STREAM branch of
 * dynamicMethod. Serialization runs through writeTo and getSerializedSize, which both skip any
 * field still at its default value, so the two must keep the same conditions and field numbers.
 */
package com.calrivex.sdk.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Callers cannot change a message directly: the setters are private and reached only through
 * Builder, which calls copyOnWrite before each change.
 */
public  final class GeneralRequest extends
    GeneratedMessageLite<GeneralRequest, GeneralRequest.Builder> implements
    GeneralRequestOrBuilder {
  /**
   * Private so that instances come only from the static initializer, the NEW_MUTABLE_INSTANCE
   * branch and parsing; every other field starts at its Java zero value.
   */
  private GeneralRequest() {
    contentType_ = 0;
  }
  public static final int CONTENT_TYPE_FIELD_NUMBER = 1;
  /**
   * Stores the enum as its wire number rather than as a ContentType, so a number that this
   * ContentType does not list survives a parse and a later write unchanged.
   */
  private int contentType_;
  /**
   * <code>ContentType content_type = 1;</code>
   */
  public int getContentTypeValue() {
    return contentType_;
  }
  /**
   * <code>ContentType content_type = 1;</code>
   */
  public ContentType getContentType() {
    // forNumber yields null for a number with no matching constant, and that case is mapped to
    // UNRECOGNIZED; getContentTypeValue still returns the raw number.
    ContentType result = ContentType.forNumber(contentType_);
    return result == null ? ContentType.UNRECOGNIZED : result;
  }
  /**
   * <code>ContentType content_type = 1;</code>
   */
  private void setContentTypeValue(int value) {
      // Accepts any int without checking it against ContentType, unlike setContentType below.
      contentType_ = value;
  }
  /**
   * <code>ContentType content_type = 1;</code>
   */
  private void setContentType(ContentType value) {
    // A null enum has no number to store, so it is rejected instead of being stored as zero.
    if (value == null) {
      throw new NullPointerException();
    }
    
    contentType_ = value.getNumber();
  }
  /**
   * <code>ContentType content_type = 1;</code>
   */
  private void clearContentType() {
    
    contentType_ = 0;
  }

  public static final int CONTENT_ID_FIELD_NUMBER = 2;
  /**
   * Holds a uint64 in a signed long, so values above Long.MAX_VALUE read back negative; -1 stands
   * for the largest unsigned value and takes 10 bytes on the wire.
   */
  private long contentId_;
  /**
   * <code>uint64 content_id = 2;</code>
   */
  public long getContentId() {
    return contentId_;
  }
  /**
   * <code>uint64 content_id = 2;</code>
   */
  private void setContentId(long value) {
    
    contentId_ = value;
  }
  /**
   * <code>uint64 content_id = 2;</code>
   */
  private void clearContentId() {
    
    contentId_ = 0L;
  }

  public static final int CATEGORY_ID_FIELD_NUMBER = 3;
  /**
   * Holds a uint32 in a signed int, so a negative Java value is written as a large unsigned
   * number; for example -1 takes 5 bytes as a varint.
   */
  private int categoryId_;
  /**
   * <code>uint32 category_id = 3;</code>
   */
  public int getCategoryId() {
    return categoryId_;
  }
  /**
   * <code>uint32 category_id = 3;</code>
   */
  private void setCategoryId(int value) {
    
    categoryId_ = value;
  }
  /**
   * <code>uint32 category_id = 3;</code>
   */
  private void clearCategoryId() {
    
    categoryId_ = 0;
  }

  public static final int LAST_ID_FIELD_NUMBER = 4;
  private long lastId_;
  /**
   * <code>uint64 last_id = 4;</code>
   */
  public long getLastId() {
    return lastId_;
  }
  /**
   * <code>uint64 last_id = 4;</code>
   */
  private void setLastId(long value) {
    
    lastId_ = value;
  }
  /**
   * <code>uint64 last_id = 4;</code>
   */
  private void clearLastId() {
    
    lastId_ = 0L;
  }

  public static final int COUNT_FIELD_NUMBER = 5;
  private int count_;
  /**
   * <code>uint32 count = 5;</code>
   */
  public int getCount() {
    return count_;
  }
  /**
   * <code>uint32 count = 5;</code>
   */
  private void setCount(int value) {
    
    count_ = value;
  }
  /**
   * <code>uint32 count = 5;</code>
   */
  private void clearCount() {
    
    count_ = 0;
  }

  public static final int ALL_FIELD_NUMBER = 6;
  private boolean all_;
  /**
   * <code>bool all = 6;</code>
   */
  public boolean getAll() {
    return all_;
  }
  /**
   * <code>bool all = 6;</code>
   */
  private void setAll(boolean value) {
    
    all_ = value;
  }
  /**
   * <code>bool all = 6;</code>
   */
  private void clearAll() {
    
    all_ = false;
  }

  public static final int TYPE_FIELD_NUMBER = 7;
  private int type_;
  /**
   * <code>uint32 type = 7;</code>
   */
  public int getType() {
    return type_;
  }
  /**
   * <code>uint32 type = 7;</code>
   */
  private void setType(int value) {
    
    type_ = value;
  }
  /**
   * <code>uint32 type = 7;</code>
   */
  private void clearType() {
    
    type_ = 0;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Each field is written only when it differs from its default, so an empty request serializes
    // to zero bytes, and a reader that finds a field absent gets the same default back.
    if (contentType_ != ContentType.ContentUnknown.getNumber()) {
      output.writeEnum(1, contentType_);
    }
    if (contentId_ != 0L) {
      output.writeUInt64(2, contentId_);
    }
    if (categoryId_ != 0) {
      output.writeUInt32(3, categoryId_);
    }
    if (lastId_ != 0L) {
      output.writeUInt64(4, lastId_);
    }
    if (count_ != 0) {
      output.writeUInt32(5, count_);
    }
    if (all_ != false) {
      output.writeBool(6, all_);
    }
    if (type_ != 0) {
      output.writeUInt32(7, type_);
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until the first call; the cached size stays correct only while
    // the fields are not changed afterward, which is why the builder copies before each change.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Example: with only contentId_ = 300 and count_ = 1 set, field 2 costs one tag byte plus two
    // varint bytes and field 5 costs one tag byte plus one, so the size is 5.
    size = 0;
    if (contentType_ != ContentType.ContentUnknown.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, contentType_);
    }
    if (contentId_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(2, contentId_);
    }
    if (categoryId_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(3, categoryId_);
    }
    if (lastId_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(4, lastId_);
    }
    if (count_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(5, count_);
    }
    if (all_ != false) {
      size += CodedOutputStream
        .computeBoolSize(6, all_);
    }
    if (type_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(7, type_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every overload parses into a new message starting from DEFAULT_INSTANCE and throws
   * InvalidProtocolBufferException, or IOException for streams, when the bytes are malformed.
   */
  public static GeneralRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GeneralRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GeneralRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GeneralRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GeneralRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GeneralRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read one after another from the same stream.
   */
  public static GeneralRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GeneralRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GeneralRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GeneralRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * The builder starts from the shared default and gets its own copy on its first change, so the
   * default itself is not altered.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from defaults and takes over each field of prototype that holds a non-default value,
   * following the VISIT merge rules in dynamicMethod.
   */
  public static Builder newBuilder(GeneralRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each getter reads the current instance directly, while each setter and clear calls copyOnWrite
   * first so that a message already returned from build is not changed by later edits; every
   * mutator returns this for chaining.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GeneralRequest, Builder> implements
      GeneralRequestOrBuilder {
    // Construct using com.calrivex.sdk.rpc.GeneralRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>ContentType content_type = 1;</code>
     */
    public int getContentTypeValue() {
      return instance.getContentTypeValue();
    }
    /**
     * <code>ContentType content_type = 1;</code>
     */
    public Builder setContentTypeValue(int value) {
      copyOnWrite();
      instance.setContentTypeValue(value);
      return this;
    }
    /**
     * <code>ContentType content_type = 1;</code>
     */
    public ContentType getContentType() {
      return instance.getContentType();
    }
    /**
     * <code>ContentType content_type = 1;</code>
     */
    public Builder setContentType(ContentType value) {
      copyOnWrite();
      instance.setContentType(value);
      return this;
    }
    /**
     * <code>ContentType content_type = 1;</code>
     */
    public Builder clearContentType() {
      copyOnWrite();
      instance.clearContentType();
      return this;
    }

    /**
     * <code>uint64 content_id = 2;</code>
     */
    public long getContentId() {
      return instance.getContentId();
    }
    /**
     * <code>uint64 content_id = 2;</code>
     */
    public Builder setContentId(long value) {
      copyOnWrite();
      instance.setContentId(value);
      return this;
    }
    /**
     * <code>uint64 content_id = 2;</code>
     */
    public Builder clearContentId() {
      copyOnWrite();
      instance.clearContentId();
      return this;
    }

    /**
     * <code>uint32 category_id = 3;</code>
     */
    public int getCategoryId() {
      return instance.getCategoryId();
    }
    /**
     * <code>uint32 category_id = 3;</code>
     */
    public Builder setCategoryId(int value) {
      copyOnWrite();
      instance.setCategoryId(value);
      return this;
    }
    /**
     * <code>uint32 category_id = 3;</code>
     */
    public Builder clearCategoryId() {
      copyOnWrite();
      instance.clearCategoryId();
      return this;
    }

    /**
     * <code>uint64 last_id = 4;</code>
     */
    public long getLastId() {
      return instance.getLastId();
    }
    /**
     * <code>uint64 last_id = 4;</code>
     */
    public Builder setLastId(long value) {
      copyOnWrite();
      instance.setLastId(value);
      return this;
    }
    /**
     * <code>uint64 last_id = 4;</code>
     */
    public Builder clearLastId() {
      copyOnWrite();
      instance.clearLastId();
      return this;
    }

    /**
     * <code>uint32 count = 5;</code>
     */
    public int getCount() {
      return instance.getCount();
    }
    /**
     * <code>uint32 count = 5;</code>
     */
    public Builder setCount(int value) {
      copyOnWrite();
      instance.setCount(value);
      return this;
    }
    /**
     * <code>uint32 count = 5;</code>
     */
    public Builder clearCount() {
      copyOnWrite();
      instance.clearCount();
      return this;
    }

    /**
     * <code>bool all = 6;</code>
     */
    public boolean getAll() {
      return instance.getAll();
    }
    /**
     * <code>bool all = 6;</code>
     */
    public Builder setAll(boolean value) {
      copyOnWrite();
      instance.setAll(value);
      return this;
    }
    /**
     * <code>bool all = 6;</code>
     */
    public Builder clearAll() {
      copyOnWrite();
      instance.clearAll();
      return this;
    }

    /**
     * <code>uint32 type = 7;</code>
     */
    public int getType() {
      return instance.getType();
    }
    /**
     * <code>uint32 type = 7;</code>
     */
    public Builder setType(int value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <code>uint32 type = 7;</code>
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

  }
  /**
   * Single dispatch point that the GeneratedMessageLite base calls for creation, merging, parsing
   * and parser lookup; a MethodToInvoke value not handled below ends in
   * UnsupportedOperationException.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GeneralRequest();
      }
      // Returns a non-null value; there are no required fields here, so nothing is checked.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // All fields are primitives, so there is nothing nested to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        GeneralRequest other = (GeneralRequest) arg1;
        // The two booleans tell the visitor whether each side holds a non-default value; in a
        // merge this field keeps its value unless other has a non-default one, so merging cannot
        // reset a field back to zero.
        contentType_ = visitor.visitInt(contentType_ != 0, contentType_,
            other.contentType_ != 0, other.contentType_);
        contentId_ = visitor.visitLong(contentId_ != 0L, contentId_,
            other.contentId_ != 0L, other.contentId_);
        categoryId_ = visitor.visitInt(categoryId_ != 0, categoryId_,
            other.categoryId_ != 0, other.categoryId_);
        lastId_ = visitor.visitLong(lastId_ != 0L, lastId_,
            other.lastId_ != 0L, other.lastId_);
        count_ = visitor.visitInt(count_ != 0, count_,
            other.count_ != 0, other.count_);
        all_ = visitor.visitBoolean(all_ != false, all_,
            other.all_ != false, other.all_);
        type_ = visitor.visitInt(type_ != 0, type_,
            other.type_ != 0, other.type_);
        if (visitor == MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        // Reads tags until the input ends; a later occurrence of a field overwrites the earlier
        // value rather than being combined with it.
        boolean done = false;
        try {
          while (!done) {
            // A tag is the field number shifted left three bits and ORed with the wire type, so 8
            // is field 1 as a varint, 16 is field 2, and so on up to 56 for field 7.
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at end of input, which ends the loop normally.
              case 0:
                done = true;
                break;
              default: {
                // Fields with other numbers or wire types are skipped and not kept, so they are
                // lost if this message is written out again; skipField returns false on an
                // end-group tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                // The raw number is stored without checking it against ContentType, matching
                // setContentTypeValue.
                int rawValue = input.readEnum();
                contentType_ = rawValue;
                break;
              }
              case 16: {

                contentId_ = input.readUInt64();
                break;
              }
              case 24: {

                categoryId_ = input.readUInt32();
                break;
              }
              case 32: {

                lastId_ = input.readUInt64();
                break;
              }
              case 40: {

                count_ = input.readUInt32();
                break;
              }
              case 48: {

                all_ = input.readBool();
                break;
              }
              case 56: {

                type_ = input.readUInt32();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors are wrapped in an unchecked exception that carries the partly filled
          // message; the base parse methods unwrap it into the checked exception that their
          // callers see.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Other I/O failures are turned into an InvalidProtocolBufferException with the same
          // message, so callers see one failure type.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // The stream-merge branch has no return of its own, so when its loop ends, control falls
      // into this case and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER lets threads skip the lock once it is set,
        // and the second null test under the lock keeps two threads from each creating a parser.
        if (PARSER == null) {    synchronized (GeneralRequest.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<GeneralRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Shared template used by every parse, by newBuilder and by getDefaultInstance; all its fields
   * are at their defaults.
   */
  private static final GeneralRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GeneralRequest();
    // Runs once during class initialization, before any static method can hand the instance out.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GeneralRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily on the first GET_PARSER request; volatile so that a parser built by one thread
   * is fully visible to the others.
   */
  private static volatile Parser<GeneralRequest> PARSER;

  /**
   * Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so the same lazily
   * created instance is returned each time.
   */
  public static Parser<GeneralRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
