#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that dependency:copy-dependencies put in
target/aars, puts their classes on the class paths, rewrites their res for aapt v1 (Debian's,
linked against API 29's framework-res.apk), runs aapt to make R and the resource apk that
Robolectric loads, and writes an R class for each library package that extends the app's R."""
import os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(target)
main_res = os.path.join(root, 'src/main/res')
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
APP_PACKAGE = 'dralalio.launcher'


def unpack(kind, classes_dir):
    """Unzips each AAR of target/aars/<kind> once; its jars go into classes_dir."""
    base = os.path.join(target, 'aars', kind)
    out = []
    if not os.path.isdir(base):
        return out
    for sub in sorted(os.listdir(base)):
        for f in os.listdir(os.path.join(base, sub)):
            if not f.endswith('.aar'):
                continue
            dest = os.path.join(target, 'aar-x', f[:-4])
            if not os.path.exists(dest + '.done'):
                shutil.rmtree(dest, ignore_errors=True)
                with zipfile.ZipFile(os.path.join(base, sub, f)) as z:
                    z.extractall(dest)
                open(dest + '.done', 'w').close()
            out.append(dest)
    os.makedirs(classes_dir, exist_ok=True)
    for dest in out:
        stamp = os.path.join(classes_dir, '.' + os.path.basename(dest))
        if os.path.exists(stamp):
            continue
        jars = [os.path.join(dest, 'classes.jar')]
        libs = os.path.join(dest, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('/') or n == 'module-info.class' or n.endswith('module-info.class'):
                        continue
                    if n.startswith('META-INF/') and (n.endswith(('.SF', '.RSA', '.DSA', '.EC')) or n == 'META-INF/MANIFEST.MF'):
                        continue
                    z.extract(n, classes_dir)
        open(stamp, 'w').close()
    return out


aars = unpack('main', os.path.join(target, 'aar-classes'))
shutil.copytree(os.path.join(target, 'aar-classes'), os.path.join(target, 'classes'), dirs_exist_ok=True)
unpack('test', os.path.join(target, 'test-classes'))

# aapt v1 rewrites of the libraries' res (aapt2 syntax it does not know, and items newer than API 29)
V30_UP = re.compile(r'-v3\d$')
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def res_dirs():
    for a in aars:
        r = os.path.join(a, 'res')
        if os.path.isdir(r):
            yield a, r


macros = {}
for _, r in res_dirs():
    for d in os.listdir(r):
        if d.startswith('values') and not V30_UP.search(d):
            for f in os.listdir(os.path.join(r, d)):
                text = open(os.path.join(r, d, f), encoding='utf-8').read()
                for m in MACRO.finditer(text):
                    macros[m.group(1)] = m.group(2)


def rewrite(text):
    text = MACRO.sub('', text)
    for _ in range(3):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    return text


res_out = os.path.join(target, 'aar-res')
lib_res, packages = [], set()
for a, r in res_dirs():
    dest = os.path.join(res_out, os.path.basename(a))
    if not os.path.exists(dest + '.done') or os.path.getmtime(dest + '.done') < os.path.getmtime(__file__):
        shutil.rmtree(dest, ignore_errors=True)
        for d in os.listdir(r):
            if V30_UP.search(d):
                continue
            os.makedirs(os.path.join(dest, d), exist_ok=True)
            for f in os.listdir(os.path.join(r, d)):
                src, dst = os.path.join(r, d, f), os.path.join(dest, d, f)
                if f.endswith('.xml'):
                    open(dst, 'w', encoding='utf-8').write(rewrite(open(src, encoding='utf-8').read()))
                else:
                    shutil.copyfile(src, dst)
        open(dest + '.done', 'w').close()
    lib_res.append(dest)

for a in aars:
    m = os.path.join(a, 'AndroidManifest.xml')
    if os.path.exists(m):
        p = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
        if p and p.group(1) != APP_PACKAGE:
            packages.add(p.group(1))

# assets: the app's own, then the libraries'
assets = os.path.join(target, 'assets')
shutil.rmtree(assets, ignore_errors=True)
os.makedirs(assets)
for src in [os.path.join(root, 'src/main/assets')] + [os.path.join(a, 'assets') for a in aars]:
    if os.path.isdir(src):
        shutil.copytree(src, assets, dirs_exist_ok=True)

# aapt: one call makes R.java and the resource apk, so ids match; the app's res comes first and wins
gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-I', framework]
if os.path.isdir(main_res):
    cmd += ['-S', main_res]
for d in lib_res:
    cmd += ['-S', d]
cmd += ['-A', assets, '-J', gen, '-F', os.path.join(target, 'resources.ap_')]
p = subprocess.run(cmd, capture_output=True, text=True)
if p.returncode:
    sys.stderr.write(p.stdout + p.stderr)
    sys.exit(p.returncode)

# R: inner classes non-final (fields stay static final) so that each library's R can extend them
r_path = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
r_text = open(r_path, encoding='utf-8').read()
r_text = r_text.replace('public static final class ', 'public static class ')
lstar = re.search(r'public static final int ColorStateListItem_lStar ?= ?(\d+);', r_text)
if lstar and 'ColorStateListItem_android_lStar' not in r_text:
    # core's ColorStateListInflaterCompat reads it on SDK 31 and up
    r_text = r_text.replace(lstar.group(0), lstar.group(0)
                            + '\n        public static final int ColorStateListItem_android_lStar=' + lstar.group(1) + ';')
open(r_path, 'w', encoding='utf-8').write(r_text)
inner = re.findall(r'public static class (\w+) \{', r_text)
for pkg in sorted(packages):
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    body = ''.join(f'    public static class {c} extends {APP_PACKAGE}.R.{c} {{}}\n' for c in inner)
    open(os.path.join(d, 'R.java'), 'w').write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')
