package com.rennetix.interfaces;

import com.rennetix.models.v2.response.ActivityDetailsResponse;

import retrofit2.Response;

/**
 * Upload result for an activity, with the raw response, its body and the HTTP status code.
 */
public interface IGpxUploadCallback {

    void success(Response<ActivityDetailsResponse> response, ActivityDetailsResponse body, int code);


    void error(Throwable error);

}
