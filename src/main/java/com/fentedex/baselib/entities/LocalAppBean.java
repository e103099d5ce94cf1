package com.fentedex.baselib.entities;

import java.util.Objects;

/**
 * One launchable app on the device: its label, package name and icon path (empty when none is
 * kept). Two beans of the same label and package are equal, so a set keeps one of them.
 */
public class LocalAppBean {
    public String appName;
    public String packageName;
    public String iconPath;

    public LocalAppBean(String appName, String packageName, String iconPath) {
        this.appName = appName;
        this.packageName = packageName;
        this.iconPath = iconPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalAppBean)) {
            return false;
        }
        LocalAppBean other = (LocalAppBean) o;
        return Objects.equals(appName, other.appName) && Objects.equals(packageName, other.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appName, packageName);
    }
}
