#!/bin/bash
cd "$(dirname "$0")/../.."
out=$(mktemp -d) passed=0 failed=0
check()
{
	name=$1; shift
	if "$@"; then passed=$((passed+1)); else failed=$((failed+1)); echo "FAIL: $name"; fi
}
tool()
{
	timeout 30 java -cp classes shutdown.PopupShutdown > $out/run 2>&1
}
java -cp classes Framework.FrameworkServer 0.10 1.2 0.10 > $out/server &
server=$!
trap 'kill $server 2>/dev/null; rm -rf $out' EXIT
for i in {1..50}; do [ "$(wc -l < $out/server)" = 3 ] && break; sleep 0.2; done
tool
check "exits 0 with the framework" [ $? = 0 ]
check "both popups destroyed" [ "$(grep -c 'unregister :2' $out/run)" = 2 ]
check "1.2 and 1.0 left" [ "$(sed -n '/after/,$p' $out/run | grep -o '[0-9]*$' | tr '\n' ' ')" = '2 1 2 1 0 ' ]
kill $server; wait $server 2>/dev/null
perl -MIO::Socket -e '$c=IO::Socket::INET->new(LocalPort=>3071,Listen=>1,ReuseAddr=>1)->accept;sysread$c,$_,32;print$c pack"Nx56",56'&
sleep 1; tool
check "exits 0 when the list fails" [ $? = 0 ]
tool
check "exits 0 with no framework" [ $? = 0 ]
check "prints the refused connection" grep -q 'ConnectException: Connection refused' $out/run
echo "$passed passed, $failed failed"
[ $failed = 0 ]
