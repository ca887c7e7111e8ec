#!/bin/sh
# Makes R (com.garlatia.toutiao and the extra packages) and the resource package with Debian's aapt
# from src/main/res, the AARs' res/ and the manifest, and tells Robolectric where they are.
# Usage: aapt.sh <unpacked AARs> <R source dir> <target dir> <framework-res.apk>
set -e
unpacked=$1; gen=$2; target=$3; fw=$4
cd "$(dirname "$0")/.."
res="-S src/main/res"; pkgs="com.ralvotix.qmkb:com.ralvotix.hxtoutiao"
for d in "$unpacked"/*; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -M src/main/AndroidManifest.xml $res $assets \
  -I "$fw" -J "$gen" -F "$target/resources.ap_"
mkdir -p "$target/test-config/com/android/tools"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.garlatia.toutiao
PROPS
