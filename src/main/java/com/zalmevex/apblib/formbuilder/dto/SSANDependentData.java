package com.zalmevex.apblib.formbuilder.dto;

import java.util.List;

public class SSANDependentData {
    public static class DataBean {
    }
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
