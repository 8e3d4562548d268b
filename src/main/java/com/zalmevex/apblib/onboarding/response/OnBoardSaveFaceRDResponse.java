package com.zalmevex.apblib.onboarding.response;

public class OnBoardSaveFaceRDResponse {
}
