#!/usr/bin/env python3
"""Puts the AAR dependencies on the class path and makes the R classes.

Maven puts no AAR on a class path: this unzips each AAR's classes.jar (and libs/*.jar)
into target/classes (test-only AARs into target/test-classes), then runs Debian's aapt
once over the app's res and every AAR's res to write all R classes and target/resources.ap_.
Usage: aars.py <target dir> <framework-res.apk>
"""
import io, os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(target)


def listed(name):
    path = os.path.join(target, name)
    text = open(path).read().strip() if os.path.exists(path) else ''
    return [p for p in text.split(os.pathsep) if p]


def unpack_jar(data, out):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.filename.endswith('.class') and not entry.is_dir():
                dest = os.path.join(out, entry.filename)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, 'wb') as f:
                    f.write(jar.read(entry))


main = listed('aars-main.txt')
test = [p for p in listed('aars-test.txt') if p not in main]
res_dirs, packages = [], []
for aars, out in ((main, 'classes'), (test, 'test-classes')):
    for aar in aars:
        name = os.path.relpath(aar, os.path.expanduser('~/.m2/repository')).replace(os.sep, '_')
        unpacked = os.path.join(target, 'aar', name)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    unpack_jar(z.read(entry), os.path.join(target, out))
            if out == 'classes':
                if not os.path.isdir(unpacked):
                    z.extractall(unpacked, [e for e in z.namelist()
                                            if e.startswith('res/') or e == 'AndroidManifest.xml'])
                manifest = os.path.join(unpacked, 'AndroidManifest.xml')
                if os.path.exists(manifest):
                    found = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
                    if found and found.group(1) not in packages:
                        packages.append(found.group(1))
                if os.path.isdir(os.path.join(unpacked, 'res')):
                    res_dirs.append(os.path.join(unpacked, 'res'))

gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(root, 'src', 'main', 'res')]
for res in res_dirs:
    command += ['-S', res]
command += ['-I', framework, '--extra-packages', ':'.join(packages),
            '-J', gen, '-F', os.path.join(target, 'resources.ap_')]
sys.exit(subprocess.call(command))
