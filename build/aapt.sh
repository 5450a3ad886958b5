#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, then compiles src/main/res with every unpacked AAR's res/ into R.java and a resource apk that Robolectric reads.
set -euo pipefail
target="$1"
top="$(cd "$(dirname "$0")/.." && pwd)"
out="$target/generated-sources/r"
mkdir -p "$out"
for aar in "$target"/aars/*.aar; do
  dir="${aar%.aar}"
  [ -f "$dir/classes.jar" ] || unzip -qo "$aar" -d "$dir"
done
args=()
for res in "$target"/aars/*/res; do
  [ -d "$res" ] && [ -n "$(ls -A "$res")" ] && args+=(-S "$res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${args[@]}" -A "$top/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" -F "$target/resources.ap_" \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.compat:android.support.v7.recyclerview:android.support.v7.cardview:android.support.constraint:android.support.coordinatorlayout:android.support.transition:com.bumptech.glide:com.yanzhenjie.recyclerview
