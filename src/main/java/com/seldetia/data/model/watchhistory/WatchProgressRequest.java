package com.seldetia.data.model.watchhistory;

public class WatchProgressRequest {
}
