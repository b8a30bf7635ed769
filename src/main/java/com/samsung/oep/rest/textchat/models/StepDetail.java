package com.samsung.oep.rest.textchat.models;

import java.io.Serializable;

/** One numbered step of an answer. */
public class StepDetail implements Serializable {
    public int no;
    public String text;
    public String imageUrl;
}
