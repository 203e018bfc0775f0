/*
 * Pairs a question's text with the child rows the expandable list shows under it, through the
 * ParentObject get and set pair.
 */
package com.rennetix.models;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;

import java.util.List;

/**
 * Parent row of the FAQ list; its children are the FaqAnswer rows.
 */
public class FaqQuestion implements ParentObject {

    /**
     * getChildObjectList returns null until setChildObjectList is called.
     */
    private List<Object> childObjectList;
    private String question;

    public FaqQuestion(String question) {
        this.question = question;
    }

    @Override
    public List<Object> getChildObjectList() {
        return childObjectList;
    }

    public String getQuestion() {
        return question;
    }

    @Override
    public void setChildObjectList(List<Object> childObjectList) {
        this.childObjectList = childObjectList;
    }
}
