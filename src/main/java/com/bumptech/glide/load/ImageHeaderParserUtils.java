/*
 * Reads image metadata (orientation, image type, and the boolean from each parser's hasJpegMpf) by
 * offering the same data to a list of ImageHeaderParser instances in list order and stopping at
 * the first useful answer. Each public entry point takes one of three sources (a
 * ParcelFileDescriptorRewinder, an InputStream or a ByteBuffer) and wraps it in a callback. The
 * callback runs one parser and then restores the source in a finally block, so the next parser and
 * the caller start from the same spot. The firstOrientation, firstImageType and anyHasAlpha loops
 * own the iteration, while the callbacks own the source handling.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.Options;

import stream.RecyclableInputStream;

import util.ByteBufferUtil;

/**
 * 获取图片元数据信息.
 * 
 * @see InputStream#mark(int)
 * @see InputStream#markSupported()
 * @see InputStream#reset()
 */
public abstract class ImageHeaderParserUtils {
  /**
   * Read limit handed to mark on streams: 5 * 1024 * 1024 = 5,242,880 bytes. Under the InputStream
   * contract, reset is only guaranteed while a parser has read no more than this many bytes since
   * the mark.
   */
  private static final int MARK_LIMIT = 5 * 1024 * 1024;

  /**
   * side effect - Overwrites the position of the parcel.
   */
  public static int getOrientation(List<ImageHeaderParser> parsers,
                                   final ParcelFileDescriptorRewinder fileDescriptorRewinder,
                                   final Options byteArrayPool) throws IOException {
    // Each parser gets a fresh RecyclableInputStream over a new FileInputStream on the descriptor
    // returned by rewindAndGet, so no buffered state carries over from one parser to the next.
    return firstOrientation(parsers, new OrientationCallback() {
      @Override
      public int parseOrientation(ImageHeaderParser parser) throws IOException {
        RecyclableInputStream isw = null;
        try {
          FileDescriptor descriptor = fileDescriptorRewinder.rewindAndGet().getFileDescriptor();
          isw = new RecyclableInputStream(new FileInputStream(descriptor),
                  byteArrayPool);
          return parser.getOrientation(isw, byteArrayPool);
        } finally {
          if (isw != null) {
            isw.release();
          }
          fileDescriptorRewinder.rewindAndGet();
        }
      }
    });
  }

  public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is,
                                   Options byteArrayPool) throws IOException {
    // A null stream short-circuits to UNKNOWN_ORIENTATION without consulting any parser.
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    // A stream that cannot mark is wrapped so that the mark/reset calls below work; a stream that
    // already supports marking is used as it is, so its own buffering limits apply.
    if (!is.markSupported()) {
      is = new RecyclableInputStream(is, byteArrayPool);
    }

    // The mark is set once, before the loop, and every parser's finally block resets to it, so all
    // parsers start reading at the same byte.
    is.mark(MARK_LIMIT);
    final InputStream finalIs = is;
    return firstOrientation(parsers, new OrientationCallback() {
      @Override
      public int parseOrientation(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(finalIs, byteArrayPool);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  public static int getOrientation(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer,
                                   final Options byteArrayPool) throws IOException {
    // A null buffer gives UNKNOWN_ORIENTATION without consulting any parser.
    if (byteBuffer == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    return firstOrientation(parsers, new OrientationCallback() {
      @Override
      public int parseOrientation(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(byteBuffer, byteArrayPool);
        } finally {
          // Runs after every parser, whether it succeeded or threw, so the next parser does not
          // start from a position left by the previous one.
          ByteBufferUtil.rewind(byteBuffer);
        }
      }
    });
  }

  /**
   * Asks parsers in list order and returns the first result that is not UNKNOWN_ORIENTATION; later
   * parsers are never called. For [A returns UNKNOWN_ORIENTATION, B returns v, C], the result is v
   * and C is skipped. An empty list yields UNKNOWN_ORIENTATION, and an IOException from any
   * callback propagates and ends the loop.
   */
  public static int firstOrientation(List<ImageHeaderParser> parsers, OrientationCallback cb)
          throws IOException {
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      final int orientation = cb.parseOrientation(parser);
      if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return orientation;
      }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                    final ParcelFileDescriptorRewinder fileDescriptorRewinder, final Options byteArrayPool)
          throws IOException {
    // Same descriptor handling as the orientation variant, but each parser is asked getType, which
    // takes only the stream and not byteArrayPool.
    return firstImageType(parsers, new ImageTypeCallback() {
      @Override
      public ImageHeaderParser.ImageType parseImageType(ImageHeaderParser parser) throws IOException {
        RecyclableInputStream isw = null;
        try {
          FileDescriptor descriptor = fileDescriptorRewinder.rewindAndGet().getFileDescriptor();
          isw = new RecyclableInputStream(new FileInputStream(descriptor),
                  byteArrayPool);
          return parser.getType(isw);
        } finally {
          if (isw != null) {
            isw.release();
          }
          fileDescriptorRewinder.rewindAndGet();
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, Options byteArrayPool)
          throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableInputStream(is, byteArrayPool);
    }

    is.mark(MARK_LIMIT);
    final InputStream finalIs = is;
    return firstImageType(parsers, new ImageTypeCallback() {
      @Override
      public ImageHeaderParser.ImageType parseImageType(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(finalIs);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  /**
   * This entry point takes no pool because the parser's getType(ByteBuffer) is called without one.
   */
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                    final ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return firstImageType(parsers, new ImageTypeCallback() {
      @Override
      public ImageHeaderParser.ImageType parseImageType(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(byteBuffer);
        } finally {
          ByteBufferUtil.rewind(byteBuffer);
        }
      }
    });
  }

  /**
   * Type counterpart of firstOrientation: the first parser whose answer is not ImageType.UNKNOWN
   * wins, and an empty list or all-UNKNOWN answers give UNKNOWN.
   */
  public static ImageHeaderParser.ImageType firstImageType(List<ImageHeaderParser> parsers, ImageTypeCallback cb)
          throws IOException {
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      final ImageHeaderParser.ImageType type = cb.parseImageType(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * The value returned is whatever a parser's hasJpegMpf reports for the descriptor's contents.
   * The stream wrapper and rewinding are handled as in the other descriptor variants.
   */
  public static boolean hasAlpha(List<ImageHeaderParser> parsers,
                                 final ParcelFileDescriptorRewinder fileDescriptorRewinder, final Options byteArrayPool)
          throws IOException {
    return anyHasAlpha(parsers, new BooleanCallback() {
      @Override
      public boolean parseHasAlpha(ImageHeaderParser parser) throws IOException {
        RecyclableInputStream isw = null;
        try {
          FileDescriptor descriptor = fileDescriptorRewinder.rewindAndGet().getFileDescriptor();
          isw = new RecyclableInputStream(new FileInputStream(descriptor),
                  byteArrayPool);
          return parser.hasJpegMpf(isw, byteArrayPool);
        } finally {
          if (isw != null) {
            isw.release();
          }
          fileDescriptorRewinder.rewindAndGet();
        }
      }
    });
  }

  public static boolean hasAlpha(List<ImageHeaderParser> parsers, InputStream is, Options byteArrayPool)
          throws IOException {
    // A null stream gives false without consulting parsers, the same result anyHasAlpha gives for
    // an empty parser list.
    if (is == null) {
      return false;
    }

    if (!is.markSupported()) {
      is = new RecyclableInputStream(is, byteArrayPool);
    }

    is.mark(MARK_LIMIT);
    final InputStream finalIs = is;
    return anyHasAlpha(parsers, new BooleanCallback() {
      @Override
      public boolean parseHasAlpha(ImageHeaderParser parser) throws IOException {
        try {
          return parser.hasJpegMpf(finalIs, byteArrayPool);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  public static boolean hasAlpha(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer,
                                 final Options byteArrayPool) throws IOException {
    if (byteBuffer == null) {
      return false;
    }

    return anyHasAlpha(parsers, new BooleanCallback() {
      @Override
      public boolean parseHasAlpha(ImageHeaderParser parser) throws IOException {
        try {
          return parser.hasJpegMpf(byteBuffer, byteArrayPool);
        } finally {
          ByteBufferUtil.rewind(byteBuffer);
        }
      }
    });
  }

  /**
   * Returns true at the first parser whose callback returns true and skips the rest. It returns
   * false only after every parser has answered false, or at once for an empty list.
   */
  public static boolean anyHasAlpha(List<ImageHeaderParser> parsers, BooleanCallback cb) throws IOException {
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      final boolean result = cb.parseHasAlpha(parser);
      if (result) {
        return true;
      }
    }
    return false;
  }

  /**
   * Each callback interface adapts one data source to a single parser query, so the three loop
   * methods do not depend on whether the data comes from a descriptor, stream or buffer.
   */
  public interface OrientationCallback {
    int parseOrientation(ImageHeaderParser parser) throws IOException;
  }

  public interface ImageTypeCallback {
    ImageHeaderParser.ImageType parseImageType(ImageHeaderParser parser) throws IOException;
  }

  public interface BooleanCallback {
    boolean parseHasAlpha(ImageHeaderParser parser) throws IOException;
  }


}
