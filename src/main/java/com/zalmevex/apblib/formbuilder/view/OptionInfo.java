package com.zalmevex.apblib.formbuilder.view;

import java.util.List;

/**
 * One group of the form builder's option list: a header (for a biller reference value, a
 * RefValueDto) and its child entries, tagged with the module type that says how the header reads.
 */
public class OptionInfo {

    public enum ModuleType {
        BILLERREFRENCEVALUE,
        UNKNOWN;

        public static ModuleType toClassType(String moduleType) {
            if (moduleType != null) {
                for (ModuleType type : values()) {
                    if (type.name().equalsIgnoreCase(moduleType)) {
                        return type;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    private String moduleType;
    private Object header;
    private List<Object> childList;

    public String getModuleType() {
        return moduleType;
    }

    public Object getHeader() {
        return header;
    }

    public List<Object> getChildList() {
        return childList;
    }
}
