package com.zalmevex.apblib.onboarding.dto;

public class SaveFaceRDDataRequest {
}
