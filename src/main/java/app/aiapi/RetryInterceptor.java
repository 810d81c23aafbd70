/*
 * Retries a request whenever the chain throws an IOException, sleeping between attempts with
 * capped exponential backoff plus random jitter. Once attempts run out, it rethrows the last
 * exception.
 */
package app.aiapi;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.Random;

public final class RetryInterceptor implements Interceptor {
    /**
     * Counts extra attempts after the first: 3 gives four tries and 0 gives one. A negative value
     * skips the loop and throws the Unknown network error.
     */
    public final int maxRetries;

    /** 基础延迟（毫秒），第一次重试等待 baseDelayMs * 2^0 = baseDelayMs */
    public final long baseDelayMs;

    /** 最大延迟上限（毫秒），防止退避时间过长例如 8000ms（8秒） */
    public final long maxDelayMs;
    public final Random random;

    public RetryInterceptor(long baseDelayMs, int maxRetries, long maxDelayMs) {
        this.maxRetries = maxRetries;
        this.baseDelayMs = baseDelayMs;
        this.maxDelayMs = maxDelayMs;
        this.random = new Random();
    }

    /**
     * Only exceptions are retried, so a response with an error status such as 500 is returned at
     * once. The sleep blocks whichever thread is running the call.
     */
    @Override public Response intercept(okhttp3.Interceptor.Chain chain) {
        Request request = chain.request();
        IOException lastException = null;

        for (int retryCount = 0; retryCount <= maxRetries; retryCount++) {
            try {
                return proceed(chain, request);
            } catch (IOException e) {
                lastException = e;
                // 仅在未达最大重试次数时执行退避
                if (retryCount < maxRetries) {
                    // With a 500 ms base and 8000 ms cap, retry 0 waits 500–799 ms, retry 1 waits
                    // 1000–1299 ms and retry 2 waits 2000–2299 ms. From retry 4 onward the 8000 ms
                    // cap applies.
                    long delayMs = calculateDelay(retryCount);
                    try {
                        Thread.sleep(delayMs);
                    } catch (InterruptedException ie) {
                        // Restores the interrupt flag before failing so callers can still see it.
                        Thread.currentThread().interrupt();
                        throw sneakyThrow(new IOException("Retry interrupted", ie));
                    }
                }
            }
        }

        throw sneakyThrow(lastException != null ? lastException :
                new IOException("Unknown network error"));
    }

    // 链的 proceed 未声明受检异常，但可能抛出 IOException
    private static Response proceed(okhttp3.Interceptor.Chain chain, Request request) throws IOException {
        return chain.proceed(request);
    }

    // 在未声明受检异常的方法中原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 计算指数退避延迟时间
     * <li>公式: min(baseDelay * 2^retryCount + random(0, 300), maxDelay)
     *
     * @param retryCount 当前重试次数（从0开始）
     * @return 本次重试应等待的毫秒数
     */
    private long calculateDelay(int retryCount) {
        // 指数增长：baseDelay * 2^retryCount
        long exponentialDelay = baseDelayMs * (1L << retryCount);

        // 添加随机抖动（0-300ms）
        long jitter = random.nextInt(300);

        // 限制最大延迟
        return Math.min(exponentialDelay + jitter, maxDelayMs);
    }
}
