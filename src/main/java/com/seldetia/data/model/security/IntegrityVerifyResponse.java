package com.seldetia.data.model.security;

public class IntegrityVerifyResponse {
}
