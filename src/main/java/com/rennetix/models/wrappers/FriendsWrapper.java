package com.rennetix.models.wrappers;

import com.rennetix.models.friends.FbFriend;

import java.util.List;

/**
 * One page of Facebook friends; paging.next is the URL of the next page, null on the last.
 */
public class FriendsWrapper {

    private List<FbFriend> data;
    private Paging paging;

    public List<FbFriend> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setData(List<FbFriend> data) {
        this.data = data;
    }

    public static class Paging {

        /**
         * Absolute Graph URL, the form FacebookApi expects; null on the last page, which ends
         * paging.
         */
        private String next;

        public String getNext() {
            return next;
        }
    }
}
