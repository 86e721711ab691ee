#!/usr/bin/env python3
"""Developer tool: finds which first-commit sources compile now, and rewrites build-pending.txt
to list exactly the ones that don't. Run `mvn -B generate-sources` once first (it makes R and
unpacks the AARs), then `python3 build/fixpoint.py` from the project's root.
It compiles with kotlinc and javac directly, drops every file with an error, and repeats until
what is left compiles. Each file's errors, from the round that dropped it, go to
target/fixpoint/errors.txt. At most three runs on the machine compile at once."""
import fcntl, os, re, subprocess, sys, shutil, time

root = os.getcwd()
src = 'src/main/java'
tmp = os.path.join(root, 'target', 'fixpoint')
cp_file = os.path.join(root, 'target', 'fixpoint-cp.txt')
kc_file = os.path.join(root, 'target', 'fixpoint-kc.txt')
KOTLIN = '2.2.21'


def mvn_classpath(out, pom=None):
    args = ['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + out]
    if pom:
        args += ['-f', pom]
    subprocess.run(args, check=True, stdout=subprocess.DEVNULL)


pom_time = os.path.getmtime(os.path.join(root, 'pom.xml'))
for f in (cp_file, os.path.join(root, 'target', 'fixpoint-tcp.txt')):
    if os.path.exists(f) and os.path.getmtime(f) < pom_time:
        os.remove(f)
if not os.path.exists(cp_file):
    mvn_classpath(cp_file)
if not os.path.exists(kc_file):
    os.makedirs(tmp, exist_ok=True)
    pom = os.path.join(tmp, 'kc-pom.xml')
    open(pom, 'w').write(f'''<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kc</artifactId><version>1</version><dependencies>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>{KOTLIN}</version></dependency>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-serialization-compiler-plugin-embeddable</artifactId><version>{KOTLIN}</version></dependency>
</dependencies></project>''')
    mvn_classpath(kc_file, pom)

deps = [p for p in open(cp_file).read().strip().split(':') if p.endswith('.jar')]
deps.append(os.path.join(root, 'target', 'aar-classes'))
kc = open(kc_file).read().strip()
plugin = [p for p in kc.split(':') if 'serialization-compiler-plugin' in p][0]

first = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs
               if f.endswith(('.java', '.kt')))
extra = [os.path.join(d, f) for base in ('stubs', 'target/generated-sources/r') if os.path.isdir(base)
         for d, _, fs in os.walk(base) for f in fs if f.endswith(('.java', '.kt'))]
cands = set(first)
ERR_K = re.compile(r'^(\S+?\.(?:kt|java)):\d+:\d+: error:')
ERR_J = re.compile(r'^(\S+\.java):\d+: error:')


os.makedirs(tmp, exist_ok=True)
errors = open(os.path.join(tmp, 'errors.txt'), 'w')


def bad_of(lines, rx):
    out = set()
    current = None
    for line in lines:
        m = rx.match(line)
        if m:
            current = os.path.relpath(os.path.abspath(m.group(1)), root)
            out.add(current)
        if current:
            errors.write(line + '\n')
    errors.flush()
    return out


def slot():
    """Waits for one of three machine-wide slots (the compilers take several GB each)."""
    while True:
        for i in range(3):
            f = open(f'/tmp/fixpoint.lock.{i}', 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(5)


lock = slot()


while True:
    kt = [os.path.join(src, f) for f in sorted(cands) if f.endswith('.kt')]
    java = [os.path.join(src, f) for f in sorted(cands) if f.endswith('.java')]
    kout, jout = os.path.join(tmp, 'k'), os.path.join(tmp, 'j')
    shutil.rmtree(kout, ignore_errors=True); shutil.rmtree(jout, ignore_errors=True)
    os.makedirs(kout); os.makedirs(jout)
    allsrc = kt + java + extra
    ktall = [f for f in allsrc if f.endswith('.kt')]
    if ktall:
        open(os.path.join(tmp, 'kargs'), 'w').write('\n'.join(allsrc))
        p = subprocess.run(['java', '-Xmx6g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xjvm-default=all',
                            '-Xnullability-annotations=@android.annotation:warn',
                            '-Xplugin=' + plugin, '-cp', ':'.join(deps), '-d', kout, '@' + os.path.join(tmp, 'kargs')],
                           capture_output=True, text=True)
        lines = (p.stdout + p.stderr).splitlines()
        bad = bad_of(lines, ERR_K)
        if p.returncode and not bad:
            sys.exit('kotlinc failed:\n' + '\n'.join(lines[-30:]))
        badfirst = {os.path.relpath(b, src) for b in bad if b.startswith(src)}
        if bad - {os.path.join(src, b) for b in badfirst}:
            print('errors outside src/main/java:', *sorted(bad - {os.path.join(src, b) for b in badfirst}), file=sys.stderr)
            sys.exit(1)
        if badfirst:
            cands -= badfirst
            print(f'kotlin: {len(badfirst)} files dropped, {len(cands)} left', flush=True)
            continue
    jall = [f for f in allsrc if f.endswith('.java')]
    open(os.path.join(tmp, 'jargs'), 'w').write('\n'.join(jall))
    p = subprocess.run(['javac', '-J-Xmx6g', '--release', '17', '-nowarn', '-Xmaxerrs', '100000', '-proc:none',
                        '-cp', ':'.join(deps + [kout]), '-d', jout, '@' + os.path.join(tmp, 'jargs')],
                       capture_output=True, text=True)
    lines = (p.stdout + p.stderr).splitlines()
    bad = bad_of(lines, ERR_J)
    if p.returncode and not bad:
        sys.exit('javac failed:\n' + '\n'.join(lines[-30:]))
    badfirst = {os.path.relpath(b, src) for b in bad if b.startswith(src)}
    if bad - {os.path.join(src, b) for b in badfirst}:
        print('errors outside src/main/java:', *sorted(bad - {os.path.join(src, b) for b in badfirst}), file=sys.stderr)
        sys.exit(1)
    if not badfirst:
        break
    cands -= badfirst
    print(f'java: {len(badfirst)} files dropped, {len(cands)} left', flush=True)

# tests: each must compile against what the build compiles now
tcp_file = os.path.join(root, 'target', 'fixpoint-tcp.txt')
if not os.path.exists(tcp_file):
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + tcp_file, '-Dmdep.includeScope=test'],
                   check=True, stdout=subprocess.DEVNULL)
tdeps = [p for p in open(tcp_file).read().strip().split(':') if p.endswith('.jar')]
tdeps += [os.path.join(root, 'target', 'aar-classes'), os.path.join(root, 'target', 'test-classes')]
tsrc = 'src/test/java'
tests = sorted(os.path.relpath(os.path.join(d, f), tsrc) for d, _, fs in os.walk(tsrc) for f in fs if f.endswith(('.java', '.kt')))
tc = set(tests)
while tc:
    tout, tkout = os.path.join(tmp, 't'), os.path.join(tmp, 'tk')
    shutil.rmtree(tout, ignore_errors=True); os.makedirs(tout)
    shutil.rmtree(tkout, ignore_errors=True); os.makedirs(tkout)
    tfiles = [os.path.join(tsrc, f) for f in sorted(tc)]
    if any(f.endswith('.kt') for f in tfiles):
        p = subprocess.run(['java', '-Xmx4g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xplugin=' + plugin,
                            '-Xnullability-annotations=@android.annotation:warn',
                            '-cp', ':'.join(tdeps + [kout, jout]), '-d', tkout] + tfiles, capture_output=True, text=True)
        bad = {os.path.relpath(b, tsrc) for b in bad_of((p.stdout + p.stderr).splitlines(), ERR_K) if b.startswith(tsrc)}
        if bad:
            tc -= bad
            continue
    p = subprocess.run(['javac', '--release', '17', '-nowarn', '-Xmaxerrs', '100000', '-proc:none',
                        '-cp', ':'.join(tdeps + [kout, jout, tkout]), '-d', tout] + [f for f in tfiles if f.endswith('.java')],
                       capture_output=True, text=True) if any(f.endswith('.java') for f in tfiles) else subprocess.CompletedProcess([], 0, '', '')
    bad = {os.path.relpath(b, tsrc) for b in bad_of((p.stdout + p.stderr).splitlines(), ERR_J) if b.startswith(tsrc)}
    if not bad:
        break
    tc -= bad
theader = '# Tests (under src/test/java) whose subjects do not compile yet; the build leaves them out.'
open('test-pending.txt', 'w').write('\n'.join([theader] + [f for f in tests if f not in tc]) + '\n')
print(f'tests: {len(tc)} compile, {len(tests) - len(tc)} pending')

header = [l for l in open('build-pending.txt').read().splitlines() if l.startswith('#')]
pending = [f for f in first if f not in cands]
open('build-pending.txt', 'w').write('\n'.join(header + pending) + '\n')
print(f'{len(cands)} compile, {len(pending)} pending')
