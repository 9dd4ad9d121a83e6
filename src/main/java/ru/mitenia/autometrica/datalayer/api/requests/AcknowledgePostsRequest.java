/*
 * JSON body for acknowledge_posts: the post ids go out as a PostIds array.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AcknowledgePostsRequest {

    @SerializedName("PostIds")
    private List<Long> list;

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public AcknowledgePostsRequest(List<Long> list) {

        this.list = list;
    }
}
