// Stand-in for com.iflytek.sparkchain.core.LLM (the iFlytek SparkChain speech/LLM SDK, not served by a registry): an LLM session. No model runs here: the answer is computed from the request - it restates the question, counts its characters and the turns kept in memory, describes an attached image by size, and for image generation paints a PNG in a colour derived from the prompt - and is streamed to the callbacks in pieces.
package com.iflytek.sparkchain.core;

import android.graphics.BitmapFactory;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Builds every answer on this machine from the request, as the opening comment says, and streams
 * it from the shared worker thread; of the config only maxToken is read, so domain, url and
 * temperature change nothing here, while the SDK sends its settings with each request to the
 * service.
 */
public class LLM {
    enum Kind {
        TEXT,
        IMAGE_UNDERSTANDING,
        IMAGE_GENERATION
    }

    public static final int ERR_EMPTY_INPUT = 10163;
    public static final int ERR_BUSY = 10165;
    private static final int PIECE = 16;
    private static final long NETWORK_MS = 150;

    private final Kind kind;
    private final LLMConfig config;
    private final int windowSize;
    private final int width;
    private final int height;
    private final Deque<String[]> history = new ArrayDeque<>();
    private LLMCallbacks callbacks;
    private volatile boolean running;
    private volatile boolean stopped;

    LLM(Kind kind, LLMConfig config, Memory memory, int width, int height) {
        this.kind = kind;
        this.config = config == null ? LLMConfig.builder() : config;
        this.windowSize = memory == null ? 0 : memory.windowSize;
        this.width = width;
        this.height = height;
    }

    public void registerLLMCallbacks(LLMCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public int arun(String input, Object usrTag) {
        return arun(input, null, usrTag);
    }

    /** Answers input (and image); the answer reaches the callbacks. 0, or an error code if nothing runs. */
    public synchronized int arun(String input, byte[] image, Object usrTag) {
        if (input == null || input.trim().isEmpty()) {
            return ERR_EMPTY_INPUT;
        }
        if (running) {
            return ERR_BUSY;
        }
        running = true;
        stopped = false;
        LLMCallbacks cb = callbacks;
        String sid = SparkChainWork.newSid("cht");
        SparkChainWork.post(() -> {
            try {
                // The answer comes back over the network, never before arun's caller has gone on
                // (callers add their "thinking" placeholder right after arun returns).
                Thread.sleep(NETWORK_MS);
                answer(input, image, usrTag, sid, cb);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                running = false;
            }
        });
        return 0;
    }

    public void stop() {
        stopped = true;
    }

    public synchronized void clearHistory() {
        history.clear();
    }

    private void answer(String input, byte[] image, Object usrTag, String sid, LLMCallbacks cb) {
        int promptTokens = tokens(input);
        if (kind == Kind.IMAGE_GENERATION) {
            byte[] png = paint(input, width > 0 ? width : 512, height > 0 ? height : 512);
            if (cb != null && !stopped) {
                cb.onLLMResult(new LLMResult(sid, 2, "", png, promptTokens, 0), usrTag);
            }
            return;
        }
        String answer = compose(input, image);
        // maxToken caps characters here, not tokens as in the SDK, where it limits the length of
        // the reply in tokens; with the default 4096, a 5000-character answer is cut to its first
        // 4096 characters, and a maxToken of 0 or less still keeps one character.
        int maxChars = Math.max(1, config.maxToken);
        if (answer.length() > maxChars) {
            answer = answer.substring(0, maxChars);
        }
        int completionTokens = tokens(answer);
        for (int start = 0; start < answer.length(); start += PIECE) {
            if (stopped) {
                return;
            }
            int end = Math.min(answer.length(), start + PIECE);
            int status = end >= answer.length() ? 2 : (start == 0 ? 0 : 1);
            if (cb != null) {
                cb.onLLMResult(new LLMResult(sid, status, answer.substring(start, end), null,
                        status == 2 ? promptTokens : 0, status == 2 ? completionTokens : 0), usrTag);
            }
        }
        synchronized (this) {
            if (windowSize > 0) {
                history.addLast(new String[] {input, answer});
                while (history.size() > windowSize) {
                    history.removeFirst();
                }
            }
        }
    }

    private String compose(String input, byte[] image) {
        String question = input.trim();
        StringBuilder sb = new StringBuilder();
        if (image != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(image, 0, image.length, options);
            if (options.outWidth > 0 && options.outHeight > 0) {
                sb.append(String.format(Locale.ROOT, "The image is %dx%d pixels (%d bytes). ",
                        options.outWidth, options.outHeight, image.length));
            } else {
                sb.append(String.format(Locale.ROOT, "The image (%d bytes) could not be read. ", image.length));
            }
        }
        int words = question.isEmpty() ? 0 : question.split("\\s+").length;
        int turns;
        synchronized (this) {
            turns = history.size();
        }
        sb.append(String.format(Locale.ROOT, "You asked: \u201c%s\u201d (%d characters, %d words", question,
                question.length(), words));
        if (windowSize > 0) {
            sb.append(String.format(Locale.ROOT, "; %d earlier turns kept", turns));
        }
        sb.append(").");
        return sb.toString();
    }

    /** About one token per CJK character or per four other characters, as the service counts. */
    private static int tokens(String text) {
        int cjk = 0;
        int other = 0;
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.HAN) {
                cjk++;
            } else {
                other++;
            }
        }
        return cjk + (other + 3) / 4;
    }

    /** A PNG of width x height in one colour taken from the prompt's hash. */
    private static byte[] paint(String prompt, int width, int height) {
        int rgb = prompt.hashCode() & 0xFFFFFF;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    row[1 + 3 * x] = (byte) (rgb >> 16);
                    row[2 + 3 * x] = (byte) (rgb >> 8);
                    row[3 + 3 * x] = (byte) rgb;
                }
                for (int y = 0; y < height; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(width).putInt(height);
            ihdr.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(png, "IHDR", ihdr.array());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
