/*
 * Uploads batches of log records to a remote log service using short-lived credentials fetched
 * over HTTP. uploadLogs hands each batch to a single background thread, which fetches a token and
 * builds the upload client on first use. It then picks the log store that matches the log type and
 * posts the batch asynchronously. The shared ossClient and tokenData are filled by initClient and
 * cleared by reset() or by an auth failure, so the next upload fetches a new token. A failed post
 * is retried once.
 */
package com.vallenix.android.log.remote;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.sls.android.sdk.LogException;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.LogBatch;
import unnamed.LogCallback;
import unnamed.LogClientConfig;
import unnamed.LogPostRequest;
import unnamed.LogPostResult;
import unnamed.LogUploadClient;
import unnamed.RemoteLogConfig;
import unnamed.StsCredentialProvider;

/**
 * Ali log client
 */
public class AliLogClient {
    /**
     * Created lazily on first getInstance() call; the second null check inside the class lock
     * stops two threads from each building an instance.
     */
    private static AliLogClient instance;
    private final static String TAG = AliLogClient.class.getSimpleName();

    private LogUploadClient ossClient;
    /**
     * Single worker thread, so token fetching and the setup of each upload run one after another
     * in submit order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Total posts per batch, counting the first: the first failure makes the count 1, which is
     * below 2, so it retries; the second failure makes it 2 and stops.
     */
    private final int maxRetryCount = 2;

    /**
     * Last token fetched; it supplies the credentials, endpoint, project and store names, and
     * stays null until a fetch succeeds.
     */
    private AliTokenData tokenData;

    private AliLogClient() {
    }

    public static AliLogClient getInstance() {
        if (instance == null) {
            synchronized (AliLogClient.class) {
                if (instance == null) {
                    instance = new AliLogClient();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once; all work, including the blocking token request, runs on the executor
     * thread.
     */
    public void uploadLogs(final LogBatch logGroup, final int logType) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                if (ossClient == null) {
                    initClient();
                }
                if (tokenData == null) {
                    // The token fetch failed, so the batch is dropped.
                    return;
                }

                // Types 0, 1 and 2 map to the debug, info and sensor stores; any other value drops
                // the batch without posting.
                switch (logType) {
                    case 0:
                        doUpload(logGroup, tokenData.getDebugLogStore(), new AtomicInteger(0));
                        break;
                    case 1:
                        doUpload(logGroup, tokenData.getInfoLogStore(), new AtomicInteger(0));
                        break;
                    case 2:
                        doUpload(logGroup, tokenData.getSensorLogStore(), new AtomicInteger(0));
                        break;
                }
            }
        });
    }

    /**
     * Builds a post for the project and the given store and sends it asynchronously; on failure it
     * may clear the client and then calls itself again with the same shared counter.
     */
    private void doUpload(final LogBatch logGroup, final String logStore, final AtomicInteger retryCount) {
        // Rebuilds the client when an earlier auth failure or reset() has cleared it, which the
        // retry path depends on.
        if (ossClient == null) {
            initClient();
        }

        // Read once into a local so that a concurrent clear of ossClient cannot turn it null
        // between the check and the post.
        LogUploadClient client = ossClient;
        if (client == null) {
            return;
        }

        LogPostRequest request;
        try {
            request = new LogPostRequest(
                    tokenData.getProject(),                   // 写入日志的 Project
                    logStore,               // 写入日志的目标 Logstore
                    logGroup);
            client.postLogAsync(request, new LogCallback<LogPostRequest, LogPostResult>() {

                @Override
                public void onSuccess(LogPostRequest request, LogPostResult result) {
                }

                @Override
                public void onFailure(LogPostRequest request, LogException exception) {
                    Log.e(TAG, String.format("log uploader fail code:%s, message:%s",
                            exception.getErrorCode(), exception.getErrorMessage()));

                    // An invalid key id or an HTTP 401 means the credentials are stale; clearing
                    // the client makes the retry fetch a new token through initClient.
                    boolean needResetClient = exception != null && ("InvalidAccessKeyId".equals(exception.getErrorCode())
                            || exception.responseCode == 401);

                    if (needResetClient) {
                        ossClient = null;
                    }

                    // The counter is shared across the retry chain, so it counts every failure of
                    // this batch.
                    int curCount = retryCount.incrementAndGet();
                    if (curCount < maxRetryCount) {
                        doUpload(logGroup, logStore, retryCount);
                    }
                }
            });
        } catch (LogException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that callers racing to set up the client only trigger one token fetch; it
     * skips the fetch only when both client and token already exist.
     */
    private synchronized void initClient() {
        if (ossClient != null && tokenData != null) {
            return;
        }

        // The online flag picks the production token URL over the test one.
        AliTokenData data = fetchToken(RemoteLogConfig.getInstance().isOnline
                ? "https://login.app.example/android/getalitoken"
                : "http://login.test-app.example/android/getalitoken");
        // On a failed fetch the earlier tokenData and ossClient are left as they were.
        if (data == null) {
            return;
        }

        this.tokenData = data;
        // The client is built from the new token's endpoint and its three STS credential fields.
        ossClient = new LogUploadClient(tokenData.getEndPoint(),
                new StsCredentialProvider(
                        tokenData.getAccessKeyID(),
                        tokenData.getAccessKeySecret(),
                        tokenData.getSecurityToken()), new LogClientConfig());
    }

    /**
     * Makes a blocking GET with a fresh client and 10-second connect, write and read timeouts; it
     * parses the body only on HTTP 200 and returns null for any other status or any exception.
     */
    private AliTokenData fetchToken(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).build();

        Request request = new Request.Builder()
                .url(url)
                .build();
        try {
            Response response = client.newCall(request).execute();
            if (response.code() == 200) {
                AliTokenData data = JSONObject.parseObject(response.body().string(), AliTokenData.class);
                return data;
            }
            response.close();
        } catch (Exception e) {
            Log.e(TAG, String.format("log get alitoken fail code:%s, message:%s", e, e.getMessage()));
        }
        return null;
    }

    /**
     * Clears both fields, so the next upload or retry fetches a new token before posting.
     */
    public void reset() {
        ossClient = null;
        tokenData = null;
    }

    /**
     * Token response as parsed by fastjson: STS credentials, service endpoint, project, and one
     * log store name for each log type.
     */
    static class AliTokenData implements Serializable {
        private String accessKeyID;
        private String accessKeySecret;
        private String securityToken;
        private String endPoint;
        private String project;
        private String infoLogStore;
        private String debugLogStore;
        private String sensorLogStore;
        private long effectiveTime;

        private AliTokenData() {
        }

        public String getAccessKeyID() {
            return accessKeyID;
        }

        public void setAccessKeyID(String accessKeyID) {
            this.accessKeyID = accessKeyID;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getInfoLogStore() {
            return infoLogStore;
        }

        public void setInfoLogStore(String infoLogStore) {
            this.infoLogStore = infoLogStore;
        }

        public String getDebugLogStore() {
            return debugLogStore;
        }

        public void setDebugLogStore(String debugLogStore) {
            this.debugLogStore = debugLogStore;
        }

        public long getEffectiveTime() {
            return effectiveTime;
        }

        public void setEffectiveTime(long effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public void setSensorLogStore(String sensorLogStore) {
            this.sensorLogStore = sensorLogStore;
        }

        public String getSensorLogStore() {
            return sensorLogStore;
        }
    }
}
