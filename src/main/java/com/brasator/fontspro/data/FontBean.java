/*
 * Firebase-mapped list of font resources; IgnoreExtraProperties lets unknown database keys be
 * skipped instead of failing the mapping.
 */
package com.brasator.fontspro.data;

import com.google.firebase.database.IgnoreExtraProperties;

import java.util.List;

@IgnoreExtraProperties
public class FontBean {

    public List<ResourcesBean> resources;

    public static class ResourcesBean {

        public String name;
        public boolean vip;
        public boolean install;
        public String lowercase;
        public String uppercase;

    }
}
