package com.calronix.module_play.bean;

import java.io.Serializable;

/**
 * A movie found by a search: its name and the address of its detail (magnet) page.
 */
public class MovieBean implements Serializable {
    public String name;
    public String detailUrl;
}
