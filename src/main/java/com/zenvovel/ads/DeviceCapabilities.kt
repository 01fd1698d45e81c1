package com.zenvovel.ads

/** Hardware capabilities in the app part of a request (AppInfo2); nothing reads a member of it yet. */
internal class DeviceCapabilities
