/*
 * Uploads a local file to the backend in a chain of asynchronous calls. checkAndUpload asks the
 * server, by file name and MD5, whether the file is already stored. If it is not, uploadToOss PUTs
 * the bytes to the temporary URL the server returned. registerFile then records the file against
 * its session, and postFileRecord sends the returned file id and name to one more endpoint. Each
 * step starts the next only from its success callback, and any failed step ends the chain with
 * callback.onError. prepareAndUpload and collectPickedFiles first build BookFileVO entries into a
 * list owned by the caller.
 */
package app.util2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.api2.DiscussRequests;
import app.network.GptApi;

import com.fenverex.dls.dto.AiLoadFileData;
import com.fenverex.dls.net.BackendSetting;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.BookFileVO;
import com.fenverex.dls.dto.vo.FileTempPathVO;

import callback.UploadCallback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class FileUploadUtil {
    /**
     * Builds one BookFileVO for the file at path and starts the check/upload chain for it. The
     * name defaults to the last path segment when none is given. fileType is set only for images
     * and stays unset otherwise. The MD5 is computed here and again in checkAndUpload.
     */
    public static void prepareAndUpload(GptApi api,
                                        String path,
                                        String name,
                                        List<BookFileVO> list,
                                        String sessionId,
                                        boolean isImage,
                                        UploadCallback callback) {
        // The caller's list is emptied, so afterwards it holds exactly this one pending entry.
        if (!list.isEmpty()) {
            list.clear();
        }
        File file = new File(path);
        // 文件大小
        long fileSize = file.length();
        BookFileVO bookFileVO = new BookFileVO();
        bookFileVO.setPath(path);
        if (!TextUtils.isEmpty(name)) {
            bookFileVO.setName(name);
        } else {
            bookFileVO.setName(FileHelper.getFileNameFromPath(path));
        }
        bookFileVO.setFileSize(fileSize);
        bookFileVO.setState("pending");
        if (isImage) {
            bookFileVO.setFileType("image");
        }
        bookFileVO.setFileHash(MediaFileUtil.INSTANCE.getFileMd5(file));
        bookFileVO.setSessionId(sessionId);
        list.add(bookFileVO);
        checkAndUpload(api, bookFileVO, callback);
    }

    /**
     * Only fills the list and does not upload anything. Multi-select ClipData takes priority over
     * the single getData() Uri. maxCount caps how many picked items are examined, for example 12
     * picked with maxCount 9 examines the first 9. Items whose path cannot be resolved are skipped
     * but still count toward the cap.
     */
    public static void collectPickedFiles(Context context,
                                          Intent data,
                                          List<BookFileVO> list,
                                          int maxCount,
                                          String sessionId) {
        if (!list.isEmpty()) {
            list.clear();
        }
        if (data != null && data.getClipData() != null) {
            int count = data.getClipData().getItemCount();
            // 多选
            for (int i = 0; i < count; i++) {
                if (i >= maxCount) {
                    break;
                }
                Uri fileUri = data.getClipData().getItemAt(i).getUri();
                String filePath = FileHelper.getPathFromUri(context, fileUri);
                if (!TextUtils.isEmpty(filePath)) {
                    File sendFile = new File(filePath);
                    long fileSize = sendFile.length();
                    BookFileVO bookFileVO = new BookFileVO();
                    bookFileVO.setPath(filePath);
                    bookFileVO.setState("pending");
                    bookFileVO.setFileSize(fileSize);
                    bookFileVO.setSessionId(sessionId);
                    bookFileVO.setName(FileHelper.getFileNameFromPath(filePath));
                    bookFileVO.setFileHash(MediaFileUtil.INSTANCE.getFileMd5(sendFile));
                    // 104857600 bytes is 100 × 1024 × 1024. A file of exactly that size is still
                    // marked not max. File.length() gives 0 for a missing file, so such entries
                    // are never marked max.
                    if (fileSize <= 104857600L) {
                        bookFileVO.setMax(false);
                    } else {
                        bookFileVO.setMax(true);
                    }
                    list.add(bookFileVO);
                }
            }
        } else if (data != null && data.getData() != null) {
            // A single pick whose Uri cannot be turned into a path leaves the list empty.
            String filePath = FileHelper.getPathFromUri(context, data.getData());
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            File sendFile = new File(filePath);
            long fileSize = sendFile.length();
            BookFileVO bookFileVO = new BookFileVO();
            bookFileVO.setPath(filePath);
            bookFileVO.setState("pending");
            bookFileVO.setFileSize(fileSize);
            bookFileVO.setSessionId(sessionId);
            bookFileVO.setName(FileHelper.getFileNameFromPath(filePath));
            bookFileVO.setFileHash(MediaFileUtil.INSTANCE.getFileMd5(sendFile));
            if (fileSize <= 104857600L) {
                bookFileVO.setMax(false);
            } else {
                bookFileVO.setMax(true);
            }
            list.add(bookFileVO);
        }
    }

    /**
     * 上传文件校验
     */
    public static void checkAndUpload(GptApi api, BookFileVO bookFile, UploadCallback callback) {
        // The server answer has three outcomes. If the file already exists it is only registered.
        // If it is missing and a temporary URL came back, the bytes are uploaded first. If it is
        // missing with no URL, the chain ends with "抱歉，找不到文件".
        File file = new File(bookFile.getPath());
        String md5 = MediaFileUtil.INSTANCE.getFileMd5(file);
        Map<String, String> params2 = new HashMap<>();
        params2.put("fileName", file.getName());
        params2.put("fileHash", md5);
        api.fileSecretUploadUrl(DiscussRequests.toJsonBody(params2)).enqueue(new Callback<FileTempPathVO>() {
            @Override
            public void onResponse(Call<FileTempPathVO> call, Response<FileTempPathVO> response) {
                // An HTTP error, a missing body or a missing inner body are all treated as "上传失败".
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    FileTempPathVO.BodyData data = response.body().getBody();
                    if (!data.getFileExists()) {
                        if (!TextUtils.isEmpty(data.getTempUrl())) {
                            uploadToOss(api, bookFile, bookFile.getPath(), data.getTempUrl(), callback);
                        } else {
                            if (callback != null) {
                                callback.onError("抱歉，找不到文件");
                            }
                        }
                    } else {
                        registerFile(api, bookFile, callback);
                    }
                } else {
                    if (callback != null) {
                        callback.onError("上传失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<FileTempPathVO> call, Throwable t) {
                if (callback != null) {
                    callback.onError("上传失败");
                }
            }
        });
    }


    /**
     * 登记文件
     */
    public static void registerFile(GptApi api, BookFileVO uploadFile, UploadCallback callback) {
        // Sends the hash, size, name and session already stored in the BookFileVO, not values read
        // again from disk, with origin fixed to "textAnalysis".
        Map<String, Object> map = new HashMap<>();
        map.put("origin", "textAnalysis");
        map.put("fileHash", uploadFile.getFileHash());
        map.put("fileSize", uploadFile.getFileSize());
        map.put("originalName", uploadFile.getName());
        map.put("sessionId", uploadFile.getSessionId());
        api.uploadMultiFile(DiscussRequests.toJsonBody(map)).enqueue(new Callback<AiLoadFileData>() {
            @Override
            public void onResponse(Call<AiLoadFileData> call, Response<AiLoadFileData> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    AiLoadFileData.BodyBean body = response.body().getBody();
                    String fileId = body.getFileId();
                    String fileName = body.getFileName();
                    // Hands on the file id and name assigned by the server, not the local ones.
                    postFileRecord(api, fileId, fileName, callback);
                } else {
                    if (callback != null) {
                        callback.onError("上传失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<AiLoadFileData> call, Throwable t) {
                if (callback != null) {
                    callback.onError("上传失败");
                }
            }
        });
    }

    /**
     * 上传至阿里云
     */
    private static void uploadToOss(GptApi api, BookFileVO uploadFile, String localPath, String ossUrl, UploadCallback callback) {
        // Builds a separate client for each upload, with 60-second connect, read and write
        // timeouts, so a large PUT is not cut short by the shared client's settings. The request
        // goes straight to the temporary URL, not through GptApi.
        OkHttpClient client = BackendSetting.client(new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS))
                .build();
        File file = new File(localPath);
        // The raw file bytes are the body. Both the body media type and the explicit header
        // declare application/octet-stream.
        RequestBody body = RequestBody.create(MediaType.get("application/octet-stream"), file);
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/octet-stream")
                .addHeader("x-oss-meta-author", "aliy")
                .put(body)
                .url(ossUrl)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (callback != null) {
                    callback.onError("上传失败");
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                // Registration happens only when the upload succeeded (2xx). Any other outcome
                // reports "上传失败".
                response.close();
                // Closing the response first is allowed because isSuccessful only reads the status
                // code already received. The body is never read.
                if (response.isSuccessful()) {
                    registerFile(api, uploadFile, callback);
                } else {
                    if (callback != null) {
                        callback.onError("上传失败");
                    }
                }
            }
        });
    }

    /**
     * Sends the registered file id and name to fileSecretDownload. An HTTP error, a null body or
     * an empty string body reports "上传失败". A non-empty body ends the chain here without any
     * further callback.
     */
    private static void postFileRecord(GptApi api, String fileId, String fileName, UploadCallback callback) {
        Map<String, String> params2 = new HashMap<>();
        params2.put("fileId", fileId);
        params2.put("fileName", fileName);
        api.fileSecretDownload(DiscussRequests.toJsonBody(params2)).enqueue(new Callback<BaseStringVo>() {
            @Override
            public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                if (!response.isSuccessful() || response.body() == null
                        || TextUtils.isEmpty(response.body().getBody())) {
                    if (callback != null) {
                        callback.onError("上传失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseStringVo> call, Throwable t) {
                if (callback != null) {
                    callback.onError("上传失败");
                }
            }
        });
    }
}
