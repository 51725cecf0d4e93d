#!/bin/sh
# Debian's aapt (v1, Android 10) and the API-29 framework-res.apk that it compiles against.
set -e
if command -v aapt >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
apt-get update
DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res
