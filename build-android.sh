#!/bin/sh
# Run by Maven at generate-sources: copies src/main/java less the files listed in build/excluded.txt
# into target/src-included (the one source root both compilers read), unpacks each AAR's classes
# into target/classes (test-only AARs into target/test-classes), and links the app's and the AARs'
# resources with Debian's aapt into R classes for every R package the code imports.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aar-res
rm -rf $T/src-included; mkdir -p $T/src-included
grep -v '^[[:space:]]*\(#\|$\)' build/excluded.txt | sed 's/[[:space:]]*$//' | sort -u > $T/excluded.lst
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > $T/all-sources.lst
comm -23 $T/all-sources.lst $T/excluded.lst > $T/included.lst
(cd src/main/java && cpio -pdm --quiet ../../../$T/src-included) < $T/included.lst
RES="-S src/main/res"
PKGS="com.talratra.guang:com.talratra.guang.base:com.talratra.guang.adsource.baidusource:com.talratra.guang.adsource.csjsource:com.talratra.guang.adsource.kuaishousource:com.syvetor.basis:com.syvetor.syhsdk"
for aar in $T/aars/*.aar; do
  n=$(basename $aar .aar); d=$T/aar-res/$n
  rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../../../$aar)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qqo ../aar-res/$n/classes.jar -x 'META-INF/*' 2>/dev/null || true)
  for j in $d/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qqo ../../$j -x 'META-INF/*' 2>/dev/null || true); done
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then RES="$RES -S $d/res"; p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); PKGS="$PKGS:$p"; fi
done
mkdir -p $T/test-classes
for aar in $T/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  unzip -qqo -d $T/test-aar-tmp "$aar" classes.jar && (cd $T/test-classes && unzip -qo ../test-aar-tmp/classes.jar -x 'META-INF/*' 2>/dev/null || true) ; rm -rf $T/test-aar-tmp
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PKGS"
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.syvetor.hongbao
P
